/*
 * The signed-in user's id (kept by CommonUtils).
 */
package app.core

import android.content.Context
import common.util.CommonUtils

object UserSession {
    fun userId(context: Context): String = CommonUtils.getUserId(context)
}
