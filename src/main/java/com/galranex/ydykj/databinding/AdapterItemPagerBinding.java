/* Binding of adapter_item_pager.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public abstract class AdapterItemPagerBinding extends ExpressionlessBinding {

    protected AdapterItemPagerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
