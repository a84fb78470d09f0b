/*
 * Runnable that, whenever run, sets PullActivity's llNoCollect view to VISIBLE and does nothing
 * else.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.PullActivity

class ShowNoCollectRetryRunnable(private val activity: PullActivity) : Runnable {
    override fun run() {
        activity.mViewDataBinding.llNoCollect.visibility = View.VISIBLE
    }
}
