/*
 * Starts the camera unbind on the activity's lifecycleScope, so the coroutine is tied to that
 * activity's lifecycle.
 */
package app.ui.home.listeners

import androidx.lifecycle.lifecycleScope
import com.galranex.ydykj.ui.home.PullActivity
import kotlinx.coroutines.launch

class StartUnbindAction(private val activity: PullActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            PullUnbindRequest(activity).start()
        }
    }
}
