/* Binding of activity_login_account.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public abstract class ActivityLoginAccountBinding extends ExpressionlessBinding {

    protected ActivityLoginAccountBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
