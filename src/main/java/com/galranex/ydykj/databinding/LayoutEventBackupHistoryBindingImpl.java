/* Binding of layout_event_backup_history.xml built by the app's DataBinderMapperImpl; takes variable 1. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutEventBackupHistoryBindingImpl extends LayoutEventBackupHistoryBinding {
    public LayoutEventBackupHistoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // True only for id 1, with the value ignored, so setting any object or null there changes
        // nothing in the views; other ids return false.
        return variableId == 1;
    }
}
