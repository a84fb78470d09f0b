/* Binding of activity_use.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Only three views are kept; any other view in activity_use.xml stays reachable through getRoot()
 * but gets no field.
 */
public abstract class ActivityUseBinding extends ExpressionlessBinding {
    public final android.widget.ImageView backView;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView guideImage;

    protected ActivityUseBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById searches the whole tree under root, so a missing id leaves that field null
        // rather than failing here.
        backView = root.findViewById(R.id.back_view);
        titleText = root.findViewById(R.id.title_text);
        guideImage = root.findViewById(R.id.guide_image);
    }
}
