/*
 * Steps the push layout back: any openPanel other than 0 switches to 0, and mode 0 switches to
 * -1.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.PushActivity

class PushPrevClickListener(private val activity: PushActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.switchTab(if (activity.openPanel != 0) 0 else -1)
    }
}
