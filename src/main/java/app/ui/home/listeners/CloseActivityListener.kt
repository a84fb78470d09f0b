/*
 * Click listener that finishes EventBackupActivity, whatever view was clicked.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.EventBackupActivity

class CloseActivityListener(private val activity: EventBackupActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
