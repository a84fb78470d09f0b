/* Binding of activity_pull.xml built by the app's DataBinderMapperImpl; takes variable 5 and wires the bound commands. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public class ActivityPullBindingImpl extends ActivityPullBinding {
    public ActivityPullBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id gets false so the caller knows the variable was not taken; id 5 is accepted
        // even when value is null or not a PullViewModel, and then no listener is set.
        if (variableId != 5) return false;
        if (value instanceof com.galranex.ydykj.ui.home.PullViewModel) {
            com.galranex.ydykj.ui.home.PullViewModel vm = (com.galranex.ydykj.ui.home.PullViewModel) value;
            // Each call sets fresh listeners that replace the earlier ones, so clicks follow the
            // latest view model.
            getRoot().findViewById(R.id.ll_monitor).setOnClickListener(v -> vm.monitorCommand.execute());
            getRoot().findViewById(R.id.tv_focus).setOnClickListener(v -> vm.focusCommand.execute());
        }
        return true;
    }
}
