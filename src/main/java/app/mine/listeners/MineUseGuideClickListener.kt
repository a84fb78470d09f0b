/*
 * Opens the use guide (type 0).
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.MineFragment
import com.galranex.ydykj.ui.mine.UseActivity

/**
 * The fragment's resultLauncher is handed on, so the fragment is told when the guide closes.
 */
class MineUseGuideClickListener(
    private val fragment: MineFragment,
    private val action: MineFragment.(View) -> Unit = {
        UseActivity.startUseActivity(requireContext(), 0, resultLauncher)
    }
) : View.OnClickListener {
    // Runs the action with the fragment as receiver.
    override fun onClick(view: View) = with(fragment) { action(view) }
}
