/*
 * Closes the register screen.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.CreateAccountActivity

/**
 * By default the action finishes the activity. Callers may pass another action.
 */
class CreateAccountBackClickListener(
    private val activity: CreateAccountActivity,
    private val action: CreateAccountActivity.(View) -> Unit = {
        finish()
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
