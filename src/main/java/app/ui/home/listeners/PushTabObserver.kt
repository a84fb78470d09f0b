/*
 * Keeps the camera tab and its label in step with a Boolean LiveData. True selects tab 1 and shows
 * 前置; false or null selects tab 0 and shows 后置.
 */
package app.ui.home.listeners

import androidx.lifecycle.Observer
import com.galranex.ydykj.ui.home.PushActivity

// 选中的标签页
class PushTabObserver(
    private val activity: PushActivity
) : Observer<Boolean?> {
    override fun onChanged(frontLens: Boolean?) {
        activity.mViewDataBinding.myTabs2.selectTab(if (frontLens == true) 1 else 0)
        if (frontLens == true) {
            activity.mViewDataBinding.tvCamera.text = "前置"
        } else {
            activity.mViewDataBinding.tvCamera.text = "后置"
        }
    }
}
