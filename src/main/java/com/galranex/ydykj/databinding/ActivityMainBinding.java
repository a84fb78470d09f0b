/* Binding of activity_main.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Caches one view, found by id in the constructor; ActivityMainBindingImpl adds the tab click
 * wiring.
 */
public abstract class ActivityMainBinding extends ExpressionlessBinding {
    public final android.widget.ImageView ivCenter;

    protected ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null if the layout lacks iv_center.
        ivCenter = root.findViewById(R.id.iv_center);
    }
}
