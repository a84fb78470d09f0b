/* Binding of activity_about_us.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public abstract class ActivityAboutUsBinding extends ExpressionlessBinding {

    protected ActivityAboutUsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
