/*
 * Result callback for sub pages opened from the mine fragment. Every return shows an ad through
 * AdHelper, passing 10, whatever the result code or data.
 */
package app.mine.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.client.core.util.AdHelper
import com.galranex.ydykj.ui.mine.MineFragment

/** Shows an ad when returning from a sub page. */
class MineResultCallback(
    private val fragment: MineFragment,
    private val action: MineFragment.(ActivityResult?) -> Unit = {
        AdHelper.getInstance().showAd(requireContext(), 10, "子页面返回我的展示插屏", null)
    }
) : ActivityResultCallback<ActivityResult> {
    // The result may be null and is not read by the default action.
    override fun onActivityResult(result: ActivityResult?) = with(fragment) { action(result) }
}
