/*
 * Receives system and SDK error callbacks from the live pusher. Each handler logs a label with the
 * error text and takes no other action.
 */
package app.ui.home.listeners

import android.util.Log
import com.alivc.live.pusher.AlivcLivePushError
import com.alivc.live.pusher.AlivcLivePushErrorListener
import com.alivc.live.pusher.AlivcLivePusher

class PushErrorLogger : AlivcLivePushErrorListener() {
    override fun onSystemError(pusher: AlivcLivePusher, error: AlivcLivePushError) {
        Log.e("PushErrorLogger", "onSystemError:$error")
    }

    override fun onSDKError(pusher: AlivcLivePusher, error: AlivcLivePushError) {
        Log.e("PushErrorLogger", "onSDKError:$error")
    }
}
