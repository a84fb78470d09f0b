/*
 * Shows the camera facing choice. True selects tab 1 with the front label, and false selects tab 0
 * with the rear label.
 */
package app.ui.home.listeners

import androidx.lifecycle.Observer
import com.galranex.ydykj.ui.home.PullActivity

class PullTabObserver(private val activity: PullActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.mViewDataBinding.myTabs3.selectTab(if (value) 1 else 0)
        if (value) {
            activity.mViewDataBinding.tvCamera.text = "前置"
        } else {
            activity.mViewDataBinding.tvCamera.text = "后置"
        }
    }
}
