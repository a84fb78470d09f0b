/*
 * Refreshes the submit state when the phone number changes.
 */
package app.mine.listeners

import android.text.Editable
import android.text.TextWatcher
import com.galranex.ydykj.ui.mine.LoginActivity

/**
 * LoginPhoneCodeTextWatcher delegates to this class, so the phone field and the code field share
 * the same refresh.
 */
class LoginPhonePhoneTextWatcher(private val activity: LoginActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Only the after-change hook acts, once for each edit, including text set in code.
     */
    override fun afterTextChanged(s: Editable?) = activity.updateSubmitState()
}
