/*
 * Shows the VIP state from the ad SDK; no purchase here, so it stays unpaid.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.MineFragment
import com.hhjz.adlib.HHADSDK
import common.util.CommonUtils

class MineVipClickListener(
    private val fragment: MineFragment,
    private val action: MineFragment.(View) -> Unit = {
        CommonUtils.showToast(requireContext(), if (HHADSDK.getUserInfo(requireContext()).isVip) "已开通会员" else "当前未开通会员")
    }
) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment) { action(view) }
}
