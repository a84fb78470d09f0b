/* Binding of activity_login_account_new.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Caches its layout's views as public final fields found once by id in the constructor; a missing
 * id leaves that field null, and a view of another class throws ClassCastException.
 */
public abstract class ActivityLoginAccountNewBinding extends ExpressionlessBinding {
    public final android.widget.ImageView backView;
    /**
     * Two edit texts take typed input; the rest are image and text views.
     */
    public final android.widget.EditText etAccount;
    public final android.widget.EditText etPassword;
    public final android.widget.ImageView agreementView;
    /**
     * Typed as plain View, so any kind of view under blank_view fits.
     */
    public final android.view.View blankView;
    public final android.widget.TextView submitView;
    public final android.widget.TextView registerView;
    public final android.widget.TextView forgotView;

    protected ActivityLoginAccountNewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        backView = root.findViewById(R.id.back_view);
        etAccount = root.findViewById(R.id.et_account);
        etPassword = root.findViewById(R.id.et_password);
        agreementView = root.findViewById(R.id.agreement_view);
        blankView = root.findViewById(R.id.blank_view);
        submitView = root.findViewById(R.id.submit_view);
        registerView = root.findViewById(R.id.register_view);
        forgotView = root.findViewById(R.id.forgot_view);
    }
}
