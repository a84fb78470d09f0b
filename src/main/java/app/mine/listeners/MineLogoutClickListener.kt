/*
 * Signs out (clears the stored user id) and recounts the devices.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.MineFragment
import common.util.CommonUtils

class MineLogoutClickListener(
    private val fragment: MineFragment,
    private val action: MineFragment.(View) -> Unit = {
        CommonUtils.setUserId(requireContext(), null)
        CommonUtils.showToast(requireContext(), "已退出登录")
        prepareDeviceData()
    }
) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment) { action(view) }
}
