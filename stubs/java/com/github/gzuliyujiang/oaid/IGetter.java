/* Stand-in for the OAID library: receives the device's OAID or the reason it is missing. */
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
