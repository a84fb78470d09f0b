/* Binding of activity_setting_simple.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public abstract class ActivitySettingSimpleBinding extends ExpressionlessBinding {

    protected ActivitySettingSimpleBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
