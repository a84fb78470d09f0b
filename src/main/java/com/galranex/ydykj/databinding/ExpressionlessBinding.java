/*
 * Base of the app's bindings: their layouts hold no binding expressions, so a binding has nothing
 * to observe, run or invalidate; its root carries the binding for DataBindingUtil.getBinding.
 */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ExpressionlessBinding extends ViewDataBinding {
    protected ExpressionlessBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
