package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.PullActivity

class ShowNoCollectRunnable(private val activity: PullActivity) : Runnable {
    override fun run() {
        activity.mViewDataBinding.llNoCollect.visibility = View.VISIBLE
    }
}
