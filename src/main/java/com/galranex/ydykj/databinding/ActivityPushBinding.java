/* Binding of activity_push.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Each view is looked up once in the constructor and kept in a final field; if the inflated root
 * has no view with that id, the field is null.
 */
public abstract class ActivityPushBinding extends ExpressionlessBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvDate;
    public final android.widget.FrameLayout previewContainer;
    public final android.view.SurfaceView previewView;
    public final android.widget.TextView tvNoPermission;
    public final android.widget.ImageView ivQrCode;
    public final android.widget.ImageView ivMonitor;
    public final android.widget.TextView tvMonitor;
    public final android.widget.TextView tvPrev;
    public final android.widget.TextView tvQuality;
    public final android.widget.TextView tvCamera;
    public final android.widget.LinearLayout llChange1;
    public final com.galranex.ydykj.widget.TabBarView myTabs1;
    public final android.widget.LinearLayout llChange2;
    public final com.galranex.ydykj.widget.TabBarView myTabs2;

    protected ActivityPushBinding(DataBindingComponent component, View root) {
        // Zero local fields, since nothing here is observed; the super call also tags the root
        // before any lookup runs.
        super(component, root, 0);
        // The declared field types act as checks: a view of another class under that id throws
        // ClassCastException while the binding is built.
        ivBack = root.findViewById(R.id.iv_back);
        tvDate = root.findViewById(R.id.tv_date);
        previewContainer = root.findViewById(R.id.preview_container);
        previewView = root.findViewById(R.id.preview_view);
        tvNoPermission = root.findViewById(R.id.tv_no_permission);
        ivQrCode = root.findViewById(R.id.iv_qr_code);
        ivMonitor = root.findViewById(R.id.iv_monitor);
        tvMonitor = root.findViewById(R.id.tv_monitor);
        tvPrev = root.findViewById(R.id.tv_prev);
        tvQuality = root.findViewById(R.id.tv_quality);
        tvCamera = root.findViewById(R.id.tv_camera);
        llChange1 = root.findViewById(R.id.ll_change1);
        // myTabs1 and myTabs2 are separate TabBarView rows; after setTabs each marks its first
        // item selected, and a click reports its position through setCurPosChange.
        myTabs1 = root.findViewById(R.id.my_tabs1);
        llChange2 = root.findViewById(R.id.ll_change2);
        myTabs2 = root.findViewById(R.id.my_tabs2);
    }
}
