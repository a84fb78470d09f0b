/*
 * Switches to the phone + code login screen.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.CreateAccountActivity
import android.content.Intent
import com.galranex.ydykj.ui.mine.LoginActivity

/**
 * The register screen finishes after it starts the login screen, so pressing back on login does
 * not return to register.
 */
class CreateAccountPhoneClickListener(
    private val activity: CreateAccountActivity,
    private val action: CreateAccountActivity.(View) -> Unit = {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver; CreateAccountSendCodeClickListener delegates
    // here.
    override fun onClick(view: View) = with(activity) { action(view) }
}
