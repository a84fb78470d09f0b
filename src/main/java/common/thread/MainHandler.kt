/*
 * One Handler on the main looper.
 */
package common.thread

import android.os.Handler
import android.os.Looper

object MainHandler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    fun get(): Handler = handler
}
