/*
 * When the camera may be edited, opens the add-device dialog prefilled with the current name, or
 * an empty string, and passes it a PullRenameHandler.
 */
package app.ui.home.listeners

import android.view.View
import app.ui.dialog.AddDeviceDialog
import com.galranex.ydykj.ui.home.PullActivity

class PullSubmitClickListener(private val activity: PullActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.canEdit) {
            AddDeviceDialog(activity).show(activity.cameraName ?: "", PullRenameHandler(activity))
        }
    }
}
