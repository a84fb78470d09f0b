/*
 * Watches a boolean stream and, only while the activity's previewing flag is set, drives the pusher
 * and swaps the button label and background.
 */
package app.ui.home.listeners

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.galranex.ydykj.R
import com.galranex.ydykj.ui.home.PushActivity

/**
 * 推流状态观察：previewing 为 true 时才处理；isOpen 为 true 时开始推流，否则停止推流，并更新按钮文字和背景
 */
class PushStatusObserver(private val activity: PushActivity) : Observer<Any> {

    override fun onChanged(v: Any?) {
        // A null or non-Boolean value makes this cast throw.
        val isOpen = v as Boolean

        if (activity.previewing) {
            if (isOpen) {
                // The pusher is nullable, so when there is no pusher only the label and background
                // change.
                activity.pusher?.startPush(activity.pushUrl)
                activity.mViewDataBinding.tvMonitor.text = "关闭监控"
                activity.mViewDataBinding.ivMonitor.background =
                    ContextCompat.getDrawable(activity, R.drawable.shape_r10_eee8e_br20_shadow)
            } else {
                activity.pusher?.stopPush()
                activity.mViewDataBinding.tvMonitor.text = "开启监控"
                activity.mViewDataBinding.ivMonitor.background =
                    ContextCompat.getDrawable(activity, R.mipmap.ic_bg_kaiqi)
            }
        }
    }
}
