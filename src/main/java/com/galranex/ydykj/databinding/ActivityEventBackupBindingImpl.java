/* Binding of activity_event_backup.xml built by the app's DataBinderMapperImpl; takes variable 2. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityEventBackupBindingImpl extends ActivityEventBackupBinding {
    public ActivityEventBackupBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return variableId == 2;
    }
}
