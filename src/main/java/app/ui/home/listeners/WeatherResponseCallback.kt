/*
 * Parses the weather response string with Gson into ApiResponseWeather and passes its data field
 * to callback.
 */
package app.ui.home.listeners

import com.google.gson.Gson
import com.galranex.ydykj.bean.ApiResponseWeather
import rx.functions.Action1

// 解析天气JSON并回调数据
class WeatherResponseCallback(
    private val callback: (Any?) -> Unit
) : Action1<Any?> {
    override fun call(any: Any?) {
        // The cast throws if the value is not a String. A null response is skipped, and callback
        // is not invoked.
        val response = any as String?
        if (response != null) {
            val apiResponse =
                Gson().fromJson(response, ApiResponseWeather::class.java)
            callback(apiResponse.data)
        }
    }
}
