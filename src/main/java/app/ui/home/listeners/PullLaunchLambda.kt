/*
 * Starts the camera unbind on the activity's lifecycleScope, so the coroutine is tied to that
 * activity's lifecycle.
 */
package app.ui.home.listeners

import androidx.lifecycle.lifecycleScope
import com.galranex.ydykj.ui.home.PullActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PullLaunchLambda(private val activity: PullActivity) : () -> Unit {
    override fun invoke() {
        // A fresh counter is made per invocation and shared between the request and its success
        // callback.
        val counter = Ref.IntRef()  // 用于累加成功次数
        activity.lifecycleScope.launch {
            PullRequestCoroutine(activity, counter).start()
        }
    }
}
