/*
 * Receives the OAID lookup result, keeps the OAID as the user id of a user who has not signed in,
 * and then runs the fallback step, whether an OAID came or not.
 */
package app.client.core.util

import android.content.Context
import android.util.Log
import com.github.gzuliyujiang.oaid.IGetter
import common.util.CommonUtils

class OaidCallback(private val context: Context, private val fallback: OaidFallbackCallback) : IGetter {
    override fun onOAIDGetComplete(result: String) {
        if (CommonUtils.getUserId(context).isEmpty()) CommonUtils.setUserId(context, result)
        fallback.run()
    }

    override fun onOAIDGetError(error: Exception) {
        Log.d("OaidCallback", "OAID: ${error.message}")
        fallback.run()
    }
}
