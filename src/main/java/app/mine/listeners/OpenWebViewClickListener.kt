/*
 * On click, launches the web view page from the login activity, passing 1 as the page type.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.WebViewActivity
import com.galranex.ydykj.ui.mine.LoginActivity

/** Opens [WebViewActivity] with page type 1. */
class OpenWebViewClickListener(
    private val activity: LoginActivity,
    private val action: LoginActivity.(View) -> Unit = {
        WebViewActivity.launcher(this, 1)
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
