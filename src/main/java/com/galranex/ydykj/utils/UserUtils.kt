/*
 * The signed-in user's id (kept by CommonUtils).
 */
package com.galranex.ydykj.utils

import android.content.Context
import common.util.CommonUtils

object UserUtils {
    fun getUserId(context: Context): String = CommonUtils.getUserId(context)
}
