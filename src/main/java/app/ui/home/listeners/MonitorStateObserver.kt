/*
 * Observes the monitor flag and sets the activity's monitor text and background to match. Turning
 * monitoring on restarts the refresh cycle when the player is not playing. Turning it off stops
 * the refresh and shows the no-collect view when the player is playing.
 */
package app.ui.home.listeners

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.galranex.ydykj.R
import com.galranex.ydykj.ui.home.PullActivity

/** Syncs the "开启/关闭监控" UI and the player refresh with the [PullActivity] monitor state. */
class MonitorStateObserver(
    private val activity: PullActivity,
    private val setter: PullActivity.(Boolean) -> Unit = { monitor ->
        if (monitor) {
            mViewDataBinding.tvMonitor.text = "关闭监控"
            mViewDataBinding.llMonitor.background = ContextCompat.getDrawable(this, R.drawable.bg_60)
            // A null player counts as not playing, so turning monitoring on with no player still
            // restarts the refresh.
            val isPlaying = player?.isPlaying == true
            if (!isPlaying) {
                // Stopping the refresh first means scheduling always starts from a stopped
                // refresh.
                stopRefresh()
                scheduleRefresh()
            }
        } else {
            mViewDataBinding.tvMonitor.text = "开启监控"
            mViewDataBinding.llMonitor.background = ContextCompat.getDrawable(this, R.drawable.bg_06)
            // With no player, isPlaying is false, so turning monitoring off leaves both the
            // refresh and the no-collect view as they are.
            val isPlaying = player?.isPlaying == true
            if (isPlaying) {
                stopRefresh()
                mViewDataBinding.llNoCollect.visibility = View.VISIBLE
            }
        }
    }
) : Observer<Boolean> {
    override fun onChanged(monitor: Boolean) = with(activity) { setter(monitor) }
}
