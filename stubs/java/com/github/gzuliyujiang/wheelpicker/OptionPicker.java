/*
 * Stand-in for the wheel picker library (com.github.gzuliyujiang.wheelpicker): a dialog with a title and
 * one clickable row per option. A row click tells the selected listener, then the picked listener,
 * with its index and item, and closes the dialog.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;

public class OptionPicker {
    public final Dialog dialog;
    private final TextView titleView;
    private final WheelLayout wheelLayout;
    private final WheelView wheelView;
    private Object[] data = new Object[0];
    private OnOptionPickedListener<Object> pickedListener;

    public OptionPicker(Activity activity) {
        dialog = new Dialog(activity);
        titleView = new TextView(activity);
        wheelView = new WheelView(activity);
        wheelLayout = new WheelLayout(activity);
        wheelLayout.addView(titleView);
        wheelLayout.addView(wheelView);
        dialog.setContentView(wheelLayout);
    }

    public void setData(Object... items) {
        data = items;
        wheelView.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            TextView row = new TextView(wheelView.getContext());
            row.setText(wheelView.formatItem(i));
            row.setPadding(40, 30, 40, 30);
            if (wheelView.style != 0) row.setTextAppearance(wheelView.style);
            final int index = i;
            row.setOnClickListener(v -> pick(index));
            wheelView.addView(row);
        }
    }

    /**
     * Here a row click calls both listeners and then closes the dialog. In the library, the picked
     * listener fires only on the confirm button, and the selected listener follows the wheel as it
     * scrolls.
     */
    private void pick(int index) {
        if (wheelLayout.selectedListener != null) wheelLayout.selectedListener.onOptionSelected(index, data[index]);
        if (pickedListener != null) pickedListener.onOptionPicked(index, data[index]);
        dialog.dismiss();
    }

    public void setOnOptionPickedListener(OnOptionPickedListener<Object> listener) { pickedListener = listener; }

    public TextView getTitleView() { return titleView; }

    public WheelLayout getWheelLayout() { return wheelLayout; }

    public WheelView getWheelView() { return wheelView; }

    public void show() { dialog.show(); }

    public class WheelLayout extends LinearLayout {
        OnOptionSelectedListener selectedListener;

        WheelLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public void setOnOptionSelectedListener(OnOptionSelectedListener listener) { selectedListener = listener; }
    }

    public class WheelView extends LinearLayout {
        int style;

        WheelView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public void setStyle(int style) {
            this.style = style;
            for (int i = 0; i < getChildCount(); i++) ((TextView) getChildAt(i)).setTextAppearance(style);
        }

        public String formatItem(int position) { return String.valueOf(data[position]); }
    }
}
