/* Binding of activity_login_phone.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Caches its layout's views as public final fields, each found once by id in the constructor; a
 * missing id leaves its field null, and a view of another class throws ClassCastException during
 * construction.
 */
public abstract class ActivityLoginPhoneBinding extends ExpressionlessBinding {
    /**
     * phoneValue and verifyValue are the two edit texts; the other fields are text views and one
     * image view.
     */
    public final android.widget.EditText phoneValue;
    public final android.widget.EditText verifyValue;
    public final android.widget.TextView sendCodeText;
    public final android.widget.ImageView agreementCheck;
    public final android.widget.TextView agreementText;
    public final android.widget.TextView privacyText;
    public final android.widget.TextView submitButton;
    public final android.widget.TextView loginButton;
    public final android.widget.TextView accountLoginText;

    protected ActivityLoginPhoneBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Each lookup searches only below root, so the views must belong to this layout's tree.
        phoneValue = root.findViewById(R.id.phone_value);
        verifyValue = root.findViewById(R.id.verify_value);
        sendCodeText = root.findViewById(R.id.send_code_text);
        agreementCheck = root.findViewById(R.id.agreement_check);
        agreementText = root.findViewById(R.id.agreement_text);
        privacyText = root.findViewById(R.id.privacy_text);
        submitButton = root.findViewById(R.id.submit_button);
        loginButton = root.findViewById(R.id.login_button);
        accountLoginText = root.findViewById(R.id.account_login_text);
    }
}
