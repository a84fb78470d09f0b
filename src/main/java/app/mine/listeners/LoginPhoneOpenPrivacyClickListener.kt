/*
 * Opens the privacy page (type 2; 1 is the user agreement).
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.LoginActivity
import com.galranex.ydykj.ui.WebViewActivity

/**
 * Nothing here finishes the login screen, so pressing back on the page returns to login.
 */
class LoginPhoneOpenPrivacyClickListener(
    private val activity: LoginActivity,
    private val action: LoginActivity.(View) -> Unit = {
        WebViewActivity.launcher(this, 2)
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
