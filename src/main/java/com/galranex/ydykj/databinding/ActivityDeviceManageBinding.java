/* Binding of activity_device_manage.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Caches its layout's views as public final fields found once by id in the constructor; a missing
 * id leaves that field null.
 */
public abstract class ActivityDeviceManageBinding extends ExpressionlessBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvManage;
    public final android.widget.LinearLayout contentView;
    /**
     * The only RecyclerView in this binding.
     */
    public final androidx.recyclerview.widget.RecyclerView rvList;
    public final android.widget.TextView tvAction;
    /**
     * Declared as FrameLayout, so the view with id tv_delete must be a FrameLayout or a subclass,
     * else construction throws ClassCastException.
     */
    public final android.widget.FrameLayout tvDelete;

    protected ActivityDeviceManageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvManage = root.findViewById(R.id.tv_manage);
        contentView = root.findViewById(R.id.content_view);
        rvList = root.findViewById(R.id.rv_list);
        tvAction = root.findViewById(R.id.tv_action);
        tvDelete = root.findViewById(R.id.tv_delete);
    }
}
