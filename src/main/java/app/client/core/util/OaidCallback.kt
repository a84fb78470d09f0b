/*
 * Receives the OAID lookup result and then runs the fallback step, whether an OAID came or not.
 */
package app.client.core.util

import android.content.Context
import android.util.Log
import com.github.gzuliyujiang.oaid.IGetter

class OaidCallback(private val context: Context, private val fallback: OaidFallbackCallback) : IGetter {
    override fun onOAIDGetComplete(result: String) { fallback.run() }

    override fun onOAIDGetError(error: Exception) {
        Log.d("OaidCallback", "OAID: ${error.message}")
        fallback.run()
    }
}
