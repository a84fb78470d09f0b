/*
 * Closes the push screen by finishing PushActivity when the view is clicked.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.PushActivity

// 关闭推流
class PushCloseClickListener(
    private val activity: PushActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
