/*
 * Closes the device management screen on click. It returns the activity's needUpdate flag under
 * "needUpdate" with RESULT_OK, so the launching screen can decide whether to reload.
 */
package app.ui.home.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import com.galranex.ydykj.ui.home.DeviceManageActivity

class DeviceManageFinishClickListener(private val activity: DeviceManageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent()
        intent.putExtra("needUpdate", activity.needUpdate)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
