/*
 * Closes the account login screen.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.LoginAccountNewActivity

/**
 * By default the action finishes the account login screen. Callers may pass another action.
 */
class LoginAccountBackClickListener(
    private val activity: LoginAccountNewActivity,
    private val action: LoginAccountNewActivity.(View) -> Unit = {
        finish()
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
