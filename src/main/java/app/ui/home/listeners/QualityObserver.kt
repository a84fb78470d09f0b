/*
 * Observes a quality string and mirrors it in the activity's selector and label: "1" selects index
 * 0, "2" selects index 1, and anything else selects index 2.
 */
package app.ui.home.listeners

import androidx.lifecycle.Observer
import com.galranex.ydykj.ui.home.PullActivity

/** Syncs the [PullActivity] quality selector and label with the selected quality. */
class QualityObserver(
    private val activity: PullActivity,
    private val setter: PullActivity.(String?) -> Unit = { newQuality ->
        when (newQuality) {
            "1" -> {
                mViewDataBinding.myTabs2.selectIndex(0)
                mViewDataBinding.tvQuality.text = "流畅"
            }
            "2" -> {
                mViewDataBinding.myTabs2.selectIndex(1)
                mViewDataBinding.tvQuality.text = "高清"
            }
            else -> {
                // Null and any unrecognised value fall through to here, so the third option is the
                // default.
                mViewDataBinding.myTabs2.selectIndex(2)
                mViewDataBinding.tvQuality.text = "超清"
            }
        }
    }
) : Observer<String?> {
    // Runs the setter with the activity as receiver, so the lambda reaches the activity's binding
    // directly.
    override fun onChanged(newQuality: String?) = with(activity) { setter(newQuality) }
}
