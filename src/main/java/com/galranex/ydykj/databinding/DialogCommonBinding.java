/* Binding of dialog_common.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Four text views only, with no click behaviour wired by the binding itself.
 */
public abstract class DialogCommonBinding extends ExpressionlessBinding {
    public final android.widget.TextView tvCommonTitle;
    public final android.widget.TextView tvCommonContent;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvConfirm;

    protected DialogCommonBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvCommonTitle = root.findViewById(R.id.tv_common_title);
        tvCommonContent = root.findViewById(R.id.tv_common_content);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvConfirm = root.findViewById(R.id.tv_confirm);
    }

    /**
     * Same inflate form as DialogAddDeviceBinding: with a null parent and attachToParent false,
     * the layout params on the XML root are not applied until the caller attaches the view.
     */
    public static DialogCommonBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_common, null, false);
    }
}
