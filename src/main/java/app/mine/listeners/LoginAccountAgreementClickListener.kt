/*
 * Toggles the agreement check icon.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.LoginAccountNewActivity

/**
 * By default the action flips agreementView's selected state, which the submit listener checks.
 */
class LoginAccountAgreementClickListener(
    private val activity: LoginAccountNewActivity,
    private val action: LoginAccountNewActivity.(View) -> Unit = {
        mViewDataBinding.agreementView.isSelected = !mViewDataBinding.agreementView.isSelected
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
