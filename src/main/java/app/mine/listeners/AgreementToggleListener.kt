/*
 * Each click flips the login activity's agreementChecked flag, mirrors it in the agreement icon's
 * selected state and then calls updateSubmitState after the flag has changed.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.LoginActivity

/** Toggles the agreement check state, shows it in the layout and refreshes the screen state. */
class AgreementToggleListener(
    private val activity: LoginActivity,
    private val action: LoginActivity.(View) -> Unit = {
        agreementChecked = !agreementChecked
        val checked = agreementChecked
        binding.agreementCheck.isSelected = checked
        updateSubmitState()
    }
) : View.OnClickListener {
    override fun onClick(view: View) = with(activity) { action(view) }
}
