/*
 * Toggles the agreement icon that RegisterClickListener checks.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.CreateAccountActivity

/**
 * By default the action flips the icon's selected state. A caller may pass another action, which
 * runs with the activity as receiver.
 */
class CreateAccountAgreeClickListener(
    private val activity: CreateAccountActivity,
    private val action: CreateAccountActivity.(View) -> Unit = {
        mViewDataBinding.ivAgreement.isSelected = !mViewDataBinding.ivAgreement.isSelected
    }
) : View.OnClickListener {
    // with makes the activity the receiver, so the action reaches mViewDataBinding directly.
    override fun onClick(view: View) = with(activity) { action(view) }
}
