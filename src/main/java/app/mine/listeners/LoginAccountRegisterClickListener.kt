/*
 * Opens the register screen.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.LoginAccountNewActivity
import android.content.Intent
import com.galranex.ydykj.ui.mine.CreateAccountActivity

/**
 * Unlike the forgot link, this does not finish, so back from the register screen returns to
 * account login.
 */
class LoginAccountRegisterClickListener(
    private val activity: LoginAccountNewActivity,
    private val action: LoginAccountNewActivity.(View) -> Unit = {
        startActivity(Intent(this, CreateAccountActivity::class.java))
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
