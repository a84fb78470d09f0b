/*
 * Logs the live pusher SDK's registration result.
 */
package app.client.core.util

import android.util.Log
import com.alivc.live.pusher.AlivcLiveBaseListener

class AlivcLiveListener : AlivcLiveBaseListener {
    override fun onLicenceCheck(result: Int, reason: String?) { Log.d("AlivcLiveListener", "licence $result $reason") }
}
