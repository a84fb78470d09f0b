/* Stand-in for the wheel picker library: told which option was picked. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener<T> {
    void onOptionPicked(int position, T item);
}
