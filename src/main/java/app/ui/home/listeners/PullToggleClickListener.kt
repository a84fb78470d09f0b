/*
 * Switches the activity's change views on click, passing a direction that depends on the current
 * tab. The clicked view is not consulted.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.PullActivity

/**
 * Calls updateChangeViews with -1 when openPanel is 1, otherwise with 1.
 */
class PullToggleClickListener(
    private val activity: PullActivity,
    private val action: PullActivity.(View) -> Unit = { view ->
        updateChangeViews(if (openPanel == 1) -1 else 1)
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver, so openPanel is read at click time.
    override fun onClick(view: View) = with(activity) { action(view) }
}
