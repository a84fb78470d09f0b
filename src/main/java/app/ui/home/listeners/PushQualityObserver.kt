/*
 * Mirrors a quality value from LiveData onto the push screen by selecting a tab and setting the
 * matching label on the bound views.
 */
package app.ui.home.listeners

import androidx.lifecycle.Observer
import com.galranex.ydykj.ui.home.PushActivity

class PushQualityObserver(private val activity: PushActivity) : Observer<String?> {
    override fun onChanged(clarity: String?) {
        if ("1" == clarity) {
            activity.mViewDataBinding.myTabs1.selectTab(0)
            activity.mViewDataBinding.tvQuality.text = "流畅"
        } else if ("2" == clarity) {
            activity.mViewDataBinding.myTabs1.selectTab(1)
            activity.mViewDataBinding.tvQuality.text = "高清"
        } else {
            activity.mViewDataBinding.myTabs1.selectTab(2)
            activity.mViewDataBinding.tvQuality.text = "超清"
        }
    }
}
