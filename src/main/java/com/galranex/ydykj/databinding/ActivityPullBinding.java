/* Binding of activity_pull.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Caches the views of its layout as public final fields, each found once by id in the constructor;
 * a missing id leaves its field null, and a view of another class throws ClassCastException.
 */
public abstract class ActivityPullBinding extends ExpressionlessBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvCameraName;
    public final android.widget.TextView tvUnbind;
    public final android.widget.TextView tvDate;
    /**
     * Typed as ExoPlayer's PlayerView, so the layout's player_view must be that class or a
     * subclass.
     */
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public final android.widget.LinearLayout llNoCollect;
    public final android.widget.LinearLayout llMonitor;
    public final android.widget.TextView tvMonitor;
    /**
     * btnToggle and btnMode are declared as TextView, so the layout may use TextView or any
     * subclass for them.
     */
    public final android.widget.TextView btnToggle;
    public final android.widget.TextView tvQuality;
    public final android.widget.TextView btnMode;
    public final android.widget.TextView tvCamera;
    /**
     * Two pairs of a LinearLayout and a TabBarView: llChange2 with myTabs2, llChange3 with
     * myTabs3.
     */
    public final android.widget.LinearLayout llChange2;
    public final com.galranex.ydykj.widget.TabBarView myTabs2;
    public final android.widget.LinearLayout llChange3;
    public final com.galranex.ydykj.widget.TabBarView myTabs3;

    protected ActivityPullBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Lookups search only below root and run in field order, so every field is set before the
        // constructor returns.
        ivBack = root.findViewById(R.id.iv_back);
        tvCameraName = root.findViewById(R.id.tv_camera_name);
        tvUnbind = root.findViewById(R.id.tv_unbind);
        tvDate = root.findViewById(R.id.tv_date);
        playerView = root.findViewById(R.id.player_view);
        llNoCollect = root.findViewById(R.id.ll_no_collect);
        llMonitor = root.findViewById(R.id.ll_monitor);
        tvMonitor = root.findViewById(R.id.tv_monitor);
        btnToggle = root.findViewById(R.id.btn_toggle);
        tvQuality = root.findViewById(R.id.tv_quality);
        btnMode = root.findViewById(R.id.btn_mode);
        tvCamera = root.findViewById(R.id.tv_camera);
        llChange2 = root.findViewById(R.id.ll_change2);
        myTabs2 = root.findViewById(R.id.my_tabs2);
        llChange3 = root.findViewById(R.id.ll_change3);
        myTabs3 = root.findViewById(R.id.my_tabs3);
    }
}
