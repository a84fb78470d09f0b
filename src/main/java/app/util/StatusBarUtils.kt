/*
 * Status bar look for plain screens, and the agreement/privacy page URLs (settings in config.xml).
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import app.statusbar.util.BarUtils
import com.galranex.ydykj.R

object StatusBarUtils {
    fun setStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        BarUtils.setLightStatusBar(activity, true)
    }

    fun getUserServiceUrl(context: Context?): String = context!!.getString(R.string.user_service_url)
    fun getSecretServiceUrl(context: Context?): String = context!!.getString(R.string.secret_service_url)
}
