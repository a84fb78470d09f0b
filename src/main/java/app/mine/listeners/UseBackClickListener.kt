/*
 * Closes the guide screen.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.UseActivity

/**
 * By default the action finishes the guide screen.
 */
class UseBackClickListener(
    private val activity: UseActivity,
    private val action: UseActivity.(View) -> Unit = {
        finish()
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
