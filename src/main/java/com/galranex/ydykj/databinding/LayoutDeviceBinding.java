/* Binding of layout_device.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Six views per inflated root; tvDeviceName also appears in LayoutEventBackupHistoryBinding and
 * btnBt in LayoutEventBackupQuickBinding, which works because each lookup searches only its own
 * root.
 */
public abstract class LayoutDeviceBinding extends ExpressionlessBinding {
    public final android.widget.LinearLayout llBg;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvDeviceName;
    public final android.widget.TextView tvDeviceStatus;
    public final android.widget.TextView btnBt;
    public final android.widget.ImageView ivSelect;

    protected LayoutDeviceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        llBg = root.findViewById(R.id.ll_bg);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvDeviceName = root.findViewById(R.id.tv_device_name);
        tvDeviceStatus = root.findViewById(R.id.tv_device_status);
        // btnBt is a TextView and ivSelect an ImageView; the binding wires no clicks, so any tap
        // handling is set by code holding this binding.
        btnBt = root.findViewById(R.id.btn_bt);
        ivSelect = root.findViewById(R.id.iv_select);
    }
}
