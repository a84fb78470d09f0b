/* Binding of activity_angle_simulation.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Caches the views of its layout as public final fields: the constructor looks each one up once by
 * id under root, and the screen then reads the fields directly instead of searching the view tree
 * again.
 */
public abstract class ActivityAngleSimulationBinding extends ExpressionlessBinding {
    /**
     * Each field stays null if the layout has no view with its id, and a view whose class differs
     * from the field's type throws ClassCastException while the binding is built.
     */
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvOption;
    public final android.widget.TextView horizontalAngleText;
    public final android.widget.TextView tvDirection;
    public final android.widget.TextView installDirectionText;
    /**
     * The only editable view here; the other fields are image views, text views and two linear
     * layouts.
     */
    public final android.widget.EditText etAngleHeight;
    public final android.widget.TextView tvReset;
    public final android.widget.TextView tvEvaluate;
    public final android.widget.LinearLayout cardResult;
    public final android.widget.TextView tvAngleResult;
    public final android.widget.ImageView ivLandImage;
    public final android.widget.TextView tvSuggestion;
    public final android.widget.LinearLayout resultLayout;
    public final android.widget.TextView resultText;

    protected ActivityAngleSimulationBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Lookups search only below root, so views outside this layout are not found.
        ivBack = root.findViewById(R.id.iv_back);
        tvOption = root.findViewById(R.id.tv_option);
        horizontalAngleText = root.findViewById(R.id.horizontal_angle_text);
        tvDirection = root.findViewById(R.id.tv_direction);
        installDirectionText = root.findViewById(R.id.install_direction_text);
        etAngleHeight = root.findViewById(R.id.et_angle_height);
        tvReset = root.findViewById(R.id.tv_reset);
        tvEvaluate = root.findViewById(R.id.tv_evaluate);
        cardResult = root.findViewById(R.id.card_result);
        tvAngleResult = root.findViewById(R.id.tv_angle_result);
        ivLandImage = root.findViewById(R.id.iv_land_image);
        tvSuggestion = root.findViewById(R.id.tv_suggestion);
        resultLayout = root.findViewById(R.id.result_layout);
        resultText = root.findViewById(R.id.result_text);
    }
}
