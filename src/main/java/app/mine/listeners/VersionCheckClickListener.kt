/*
 * On click, shows the same up-to-date message from the fragment's context. The default action
 * sends no version request.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.MineFragment
import common.util.CommonUtils

/**
 * Shows a toast saying the app is already up to date.
 */
class VersionCheckClickListener(
    private val fragment: MineFragment,
    private val action: MineFragment.(View) -> Unit = {
        CommonUtils.showMessage(requireContext(), "当前已是最新版本")
    }
) : View.OnClickListener {
    // Runs the action with the fragment as receiver.
    override fun onClick(view: View) = with(fragment) { action(view) }
}
