/* Binding of activity_suggestion.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

public abstract class ActivitySuggestionBinding extends ExpressionlessBinding {
    public final android.widget.ImageView ivBack;
    /**
     * SuggestionActivity trims both fields on submit: empty content stops the request with a
     * toast, while an empty contact is still sent.
     */
    public final android.widget.EditText etContent;
    public final android.widget.EditText etContact;
    public final android.widget.TextView tvSubmit;

    protected ActivitySuggestionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        etContent = root.findViewById(R.id.et_content);
        etContact = root.findViewById(R.id.et_contact);
        // tvSubmit holds the click that builds and sends the request; ivBack only closes the page.
        tvSubmit = root.findViewById(R.id.tv_submit);
    }
}
