/*
 * Runs as a posted refresh step. It clears the activity's refreshScheduled flag and then starts
 * the player only when the view model's pushStatus holds true.
 */
package app.ui.home.listeners

import com.galranex.ydykj.ui.home.PullActivity

/** Clears the refresh flag and starts the player when the view model's status is on. */
class PullRefreshRunnable(
    private val activity: PullActivity,
    private val body: PullActivity.() -> Unit = {
        refreshScheduled = false
        if (mViewModel.pushStatus.value!!) {
            // Reached only when pushStatus is true; a null pushStatus value throws
            // NullPointerException on the check above.
            startPlayer()
        }
    }
) : Runnable {
    override fun run() = with(activity) { body() }
}
