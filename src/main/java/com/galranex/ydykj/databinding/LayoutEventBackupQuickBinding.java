/* Binding of layout_event_backup_quick.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public abstract class LayoutEventBackupQuickBinding extends ExpressionlessBinding {
    /**
     * A single TextView, so the whole binding is one lookup; btn_bt is the same id
     * LayoutDeviceBinding reads, each from its own root.
     */
    public final android.widget.TextView btnBt;

    protected LayoutEventBackupQuickBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        btnBt = root.findViewById(R.id.btn_bt);
    }
}
