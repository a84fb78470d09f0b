/* Binding of activity_setting_simple.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galranex.ydykj.R;

public abstract class ActivitySettingSimpleBinding extends ViewDataBinding {

    protected ActivitySettingSimpleBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
