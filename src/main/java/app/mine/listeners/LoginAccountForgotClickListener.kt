/*
 * No password reset exists: opens the phone + code login instead.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.LoginAccountNewActivity
import android.content.Intent
import com.galranex.ydykj.ui.mine.LoginActivity

/**
 * Finishing after the start removes account login from the back stack, so back on the phone login
 * does not return here.
 */
class LoginAccountForgotClickListener(
    private val activity: LoginAccountNewActivity,
    private val action: LoginAccountNewActivity.(View) -> Unit = {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
