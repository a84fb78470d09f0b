/*
 * Runnable whose run method has an empty body and changes nothing.
 */
package app.ui.home.listeners

import com.galranex.ydykj.ui.home.PullActivity

class NoOpPullRunnable(private val activity: PullActivity) : Runnable {
    override fun run() {
    }
}
