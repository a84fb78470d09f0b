/* Binding of activity_secret_setting.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public abstract class ActivitySecretSettingBinding extends ExpressionlessBinding {

    protected ActivitySecretSettingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
