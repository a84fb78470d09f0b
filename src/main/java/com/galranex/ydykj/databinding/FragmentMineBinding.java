/* Binding of fragment_mine.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Ten views, each found once by id; the binding fills none of them, so every text shown, such as
 * the version or the device count, is written by code that reads these fields.
 */
public abstract class FragmentMineBinding extends ExpressionlessBinding {
    public final android.widget.TextView accountView;
    public final android.widget.TextView deviceCountText;
    public final android.widget.TextView vipView;
    public final android.widget.TextView useGuideView;
    public final android.widget.TextView feedbackView;
    public final android.widget.TextView suggestionView;
    public final android.widget.TextView versionCheckView;
    public final android.widget.TextView versionText;
    public final android.widget.TextView logoutView;
    /**
     * adContainer is a FrameLayout, so views added to it stack on top of each other unless gravity
     * or margins are set.
     */
    public final android.widget.FrameLayout adContainer;

    /**
     * Passing 0 local fields keeps the base from observing anything.
     */
    protected FragmentMineBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        accountView = root.findViewById(R.id.account_view);
        deviceCountText = root.findViewById(R.id.device_count_text);
        vipView = root.findViewById(R.id.vip_view);
        useGuideView = root.findViewById(R.id.use_guide_view);
        feedbackView = root.findViewById(R.id.feedback_view);
        suggestionView = root.findViewById(R.id.suggestion_view);
        versionCheckView = root.findViewById(R.id.version_check_view);
        versionText = root.findViewById(R.id.version_text);
        logoutView = root.findViewById(R.id.logout_view);
        adContainer = root.findViewById(R.id.ad_container);
    }
}
