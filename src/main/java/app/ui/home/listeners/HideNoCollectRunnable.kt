/*
 * Runnable that hides PullActivity's llNoCollect view by setting it to GONE.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.PullActivity

class HideNoCollectRunnable(private val activity: PullActivity) : Runnable {
    override fun run() {
        activity.mViewDataBinding.llNoCollect.visibility = View.GONE
    }
}
