/* Binding of activity_contact_us.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Holds a single view, found once by id in the constructor and read by the screen afterwards.
 */
public abstract class ActivityContactUsBinding extends ExpressionlessBinding {
    public final android.widget.TextView contactText;

    protected ActivityContactUsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Stays null if the layout lacks contact_text.
        contactText = root.findViewById(R.id.contact_text);
    }
}
