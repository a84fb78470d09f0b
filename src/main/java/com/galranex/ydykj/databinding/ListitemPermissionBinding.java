/* Binding of listitem_permission.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public abstract class ListitemPermissionBinding extends ExpressionlessBinding {

    protected ListitemPermissionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
