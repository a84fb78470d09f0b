/* Binding of dialog_tip.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public abstract class DialogTipBinding extends ExpressionlessBinding {

    protected DialogTipBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
