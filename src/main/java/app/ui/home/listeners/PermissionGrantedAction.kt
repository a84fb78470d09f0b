/*
 * Runs once a permission is granted: it restarts the push through the activity with true, then
 * hides the no-permission notice.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.PushActivity

class PermissionGrantedAction(private val activity: PushActivity) : () -> Unit {
    override fun invoke() {
        activity.restartPush(true)
        activity.mViewDataBinding.tvNoPermission.visibility = View.GONE
    }
}
