/* Binding of activity_create_account.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Caches its layout's views as public final fields, each found once by id in the constructor; a
 * missing id leaves its field null, and a view of another class throws ClassCastException during
 * construction.
 */
public abstract class ActivityCreateAccountBinding extends ExpressionlessBinding {
    public final android.widget.ImageView backView;
    /**
     * Three edit texts take the typed input; the remaining fields are image and text views.
     */
    public final android.widget.EditText etAccount;
    public final android.widget.EditText etPassword;
    public final android.widget.EditText etConfirmPassword;
    public final android.widget.TextView sendCodeView;
    public final android.widget.TextView phoneView;
    public final android.widget.ImageView ivAgreement;
    public final android.widget.TextView agreeView;
    public final android.widget.TextView registerView;

    protected ActivityCreateAccountBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Lookups follow field order and all run before the constructor returns, so every field is
        // set once the binding exists.
        backView = root.findViewById(R.id.back_view);
        etAccount = root.findViewById(R.id.et_account);
        etPassword = root.findViewById(R.id.et_password);
        etConfirmPassword = root.findViewById(R.id.et_confirm_password);
        sendCodeView = root.findViewById(R.id.send_code_view);
        phoneView = root.findViewById(R.id.phone_view);
        ivAgreement = root.findViewById(R.id.iv_agreement);
        agreeView = root.findViewById(R.id.agree_view);
        registerView = root.findViewById(R.id.register_view);
    }
}
