/* Binding of dialog_add_device.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Each of the eleven ids maps to one field; tvPreset1 to tvPreset4 are four separate fields, so
 * another preset needs a new id, field and lookup.
 */
public abstract class DialogAddDeviceBinding extends ExpressionlessBinding {
    public final android.widget.ImageView btnClose;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;
    /**
     * et is the only editable view; the binding does not tie its text to tvCount, since no
     * expressions run.
     */
    public final android.widget.EditText et;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvPreset1;
    public final android.widget.TextView tvPreset2;
    public final android.widget.TextView tvPreset3;
    public final android.widget.TextView tvPreset4;
    public final android.widget.TextView tvTip;
    public final android.widget.TextView tvConfirm;

    protected DialogAddDeviceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        btnClose = root.findViewById(R.id.btn_close);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        et = root.findViewById(R.id.et);
        tvCount = root.findViewById(R.id.tv_count);
        tvPreset1 = root.findViewById(R.id.tv_preset1);
        tvPreset2 = root.findViewById(R.id.tv_preset2);
        tvPreset3 = root.findViewById(R.id.tv_preset3);
        tvPreset4 = root.findViewById(R.id.tv_preset4);
        tvTip = root.findViewById(R.id.tv_tip);
        tvConfirm = root.findViewById(R.id.tv_confirm);
    }

    /**
     * Inflates with no parent and without attaching, so the root belongs to no view yet and the
     * caller has to add it, for instance as a dialog's content view; DataBindingUtil hands back
     * the binding the mapper made for this layout.
     */
    public static DialogAddDeviceBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_add_device, null, false);
    }
}
