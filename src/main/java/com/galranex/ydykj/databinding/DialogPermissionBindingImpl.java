/* Binding of dialog_permission.xml built by the app's DataBinderMapperImpl; takes variable 1. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogPermissionBindingImpl extends DialogPermissionBinding {
    public DialogPermissionBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return variableId == 1;
    }
}
