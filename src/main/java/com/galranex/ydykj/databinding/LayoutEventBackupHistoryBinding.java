/* Binding of layout_event_backup_history.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Two texts only, found under this root; tvDeviceName shares its id with LayoutDeviceBinding, but
 * each binding reads from its own inflated view.
 */
public abstract class LayoutEventBackupHistoryBinding extends ExpressionlessBinding {
    public final android.widget.TextView tvDeviceName;
    public final android.widget.TextView tvTime;

    protected LayoutEventBackupHistoryBinding(DataBindingComponent component, View root) {
        // Zero local fields: nothing in this item is observed.
        super(component, root, 0);
        tvDeviceName = root.findViewById(R.id.tv_device_name);
        tvTime = root.findViewById(R.id.tv_time);
    }
}
