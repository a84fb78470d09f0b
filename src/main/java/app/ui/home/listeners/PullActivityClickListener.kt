/*
 * Finishes the pull activity through its finishWithResult method whenever the attached view is
 * clicked.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.PullActivity

class PullActivityClickListener(private val activity: PullActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finishWithResult()
    }
}
