/*
 * Steps the push layout forward: openPanel 1 switches to -1, and every other mode switches to 1.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.PushActivity

class PushNextClickListener(private val activity: PushActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.switchTab(if (activity.openPanel == 1) -1 else 1)
    }
}
