/*
 * Closes the phone login screen.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.LoginActivity

/**
 * By default the action finishes the phone login screen.
 */
class LoginPhoneCloseClickListener(
    private val activity: LoginActivity,
    private val action: LoginActivity.(View) -> Unit = {
        finish()
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
