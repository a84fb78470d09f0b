/*
 * Error end of the weather request: logs the failure; the screen keeps its last weather.
 */
package app.ui.home.listeners

import android.util.Log
import rx.functions.Action1

object WeatherErrorAction : Action1<Throwable> {
    override fun call(t: Throwable) {
        Log.e("WeatherFetch", "weather request failed", t)
    }
}
