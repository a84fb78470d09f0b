/*
 * Dark (light = true) or light icons on the status and navigation bars.
 */
package app.statusbar.util

import android.app.Activity
import android.view.View

object BarUtils {
    /**
     * This flag takes effect from API 23.
     */
    fun setLightStatusBar(activity: Activity, light: Boolean) = setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)
    /**
     * The navigation bar flag takes effect only from API 26.
     */
    fun setLightNavigationBar(activity: Activity, light: Boolean) = setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light)

    /**
     * systemUiVisibility has been deprecated since API 30.
     */
    @Suppress("DEPRECATION")
    private fun setFlag(activity: Activity, flag: Int, on: Boolean) {
        val decor = activity.window.decorView
        // OR sets only this bit and AND with its inverse clears only it. For example, flags 0x2010
        // with on false for 0x2000 become 0x10.
        decor.systemUiVisibility = if (on) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }
}
