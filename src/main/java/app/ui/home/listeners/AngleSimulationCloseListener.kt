/*
 * Closes the angle simulation screen on any click of the view this listener is attached to.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.AngleSimulationActivity

/**
 * 点击关闭页面
 */
class AngleSimulationCloseListener(private val activity: AngleSimulationActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
