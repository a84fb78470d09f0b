/*
 * On click, starts the account-password login screen and finishes the current login activity, so
 * pressing back does not return to it.
 */
package app.mine.listeners

import android.content.Intent
import android.view.View
import com.galranex.ydykj.ui.mine.LoginAccountNewActivity
import com.galranex.ydykj.ui.mine.LoginActivity

/** Switches to the new account-password login screen. */
class LoginAccountClickListener(
    private val activity: LoginActivity,
    private val action: LoginActivity.(View) -> Unit = {
        startActivity(Intent(this, LoginAccountNewActivity::class.java))
        finish()
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
