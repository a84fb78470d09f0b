/* Binding of activity_main.xml built by the app's DataBinderMapperImpl; takes variable 4 and wires the bound commands. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Given id 4 and a MainViewModel, sets tab_home, tab_habit and tab_mine to run the model's home,
 * habit and mine commands.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 4) return false;
        // Any other value, null included, sets no listeners yet still returns true.
        if (value instanceof com.galranex.ydykj.ui.MainViewModel) {
            com.galranex.ydykj.ui.MainViewModel vm = (com.galranex.ydykj.ui.MainViewModel) value;
            // Each click calls the getter again, so the command current at that moment runs; a
            // missing tab id throws NullPointerException here.
            getRoot().findViewById(R.id.tab_home).setOnClickListener(v -> vm.getHomeCommand().execute());
            getRoot().findViewById(R.id.tab_habit).setOnClickListener(v -> vm.getHabitCommand().execute());
            getRoot().findViewById(R.id.tab_mine).setOnClickListener(v -> vm.getMineCommand().execute());
        }
        return true;
    }
}
