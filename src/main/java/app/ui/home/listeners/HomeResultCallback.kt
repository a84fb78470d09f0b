/*
 * Handles the result of a sub page opened from the home fragment. The ad is shown on every return.
 * The user id is then ensured only for an OK result whose data carries needUpdate as true.
 */
package app.ui.home.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.client.core.util.AdHelper
import com.galranex.ydykj.ui.home.HomeFragment

/** Shows an ad when returning from a sub page and refreshes if the result asks for an update. */
class HomeResultCallback(
    private val fragment: HomeFragment,
    private val action: HomeFragment.(ActivityResult?) -> Unit = { result ->
        AdHelper.getInstance().showAd(requireContext(), 8, "子页面返回首页展示插屏", null)
        val code = result?.resultCode
        val needUpdate = result?.data?.getBooleanExtra("needUpdate", false) ?: false
        if (code == Activity.RESULT_OK && needUpdate) {
            // A null result, a cancelled result or a missing extra leaves this branch untaken.
            ensureUserId()
        }
    }
) : ActivityResultCallback<ActivityResult> {
    // The result may be null, and the action reads it only through safe calls.
    override fun onActivityResult(result: ActivityResult?) = with(fragment) { action(result) }
}
