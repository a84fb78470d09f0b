/*
 * Toggles PullActivity's change panel by passing a new index to updateChangeViews.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.PullActivity

// 切换面板选中状态
class PullModeClickListener(
    private val activity: PullActivity
) : View.OnClickListener {
    /**
     * Any openPanel other than 2, such as 0 or 1, moves to 2; only 2 moves to -1.
     */
    override fun onClick(v: View?) {
        // 在 2 与 -1 之间切换
        activity.updateChangeViews(if (activity.openPanel == 2) -1 else 2)
    }
}
