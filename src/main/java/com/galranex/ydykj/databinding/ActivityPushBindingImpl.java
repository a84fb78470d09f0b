/* Binding of activity_push.xml built by the app's DataBinderMapperImpl; takes variable 6 and wires the bound commands. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public class ActivityPushBindingImpl extends ActivityPushBinding {
    public ActivityPushBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 6 is taken; a value of another type, or null, still returns true but sets no
        // listeners.
        if (variableId != 6) return false;
        if (value instanceof com.galranex.ydykj.ui.home.PushViewModel) {
            com.galranex.ydykj.ui.home.PushViewModel vm = (com.galranex.ydykj.ui.home.PushViewModel) value;
            // The monitor click sits on iv_monitor here, and tv_focus is found from the root
            // because this binding keeps no field for it; a repeat call replaces both listeners.
            getRoot().findViewById(R.id.iv_monitor).setOnClickListener(v -> vm.getMonitorCommand().execute());
            getRoot().findViewById(R.id.tv_focus).setOnClickListener(v -> vm.getFocusCommand().execute());
        }
        return true;
    }
}
