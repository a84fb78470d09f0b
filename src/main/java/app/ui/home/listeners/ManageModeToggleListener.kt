/*
 * Toggles the device list between normal and manage mode on click. Leaving manage mode restores
 * the manage and action labels and the action button's first background. Entering it clears every
 * selection, then switches to the exit and remove labels and a grey background.
 */
package app.ui.home.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.galranex.ydykj.R
import com.galranex.ydykj.ui.home.DeviceManageActivity

class ManageModeToggleListener(private val activity: DeviceManageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.deviceAdapter?.selectMode == true) {
            activity.deviceAdapter?.selectMode = false
            activity.deviceAdapter?.notifyDataSetChanged()
            activity.mViewDataBinding.tvManage.text = "管理"
            activity.mViewDataBinding.tvAction.text = "添加新摄像头"
            activity.mViewDataBinding.tvAction.background = ContextCompat.getDrawable(activity, R.drawable.shape_8182db_r20)
        } else {
            // Selections are cleared before select mode turns on, so items ticked in an earlier
            // session cannot be picked up by the delete action.
            activity.deviceAdapter?.data?.forEach {
                it.isSelect = false
            }
            activity.deviceAdapter?.selectMode = true
            activity.deviceAdapter?.notifyDataSetChanged()
            activity.mViewDataBinding.tvManage.text = "退出管理"
            activity.mViewDataBinding.tvAction.text = "移除设备"
            activity.mViewDataBinding.tvAction.background = ContextCompat.getDrawable(activity, R.drawable.shape_bababa_r20)
        }
    }
}
