/* Binding of activity_login.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public abstract class ActivityLoginBinding extends ExpressionlessBinding {

    protected ActivityLoginBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
