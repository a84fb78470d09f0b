/*
 * Fetches weather for a province and city. A WeatherRequest is run on the IO scheduler and its
 * result is delivered on the main thread to WeatherResponseCallback, which passes parsed data to
 * callback. Errors go to WeatherErrorAction.
 */
package app.ui.home.listeners

import app.api.WeatherRequest
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 获取天气信息任务
 */
class WeatherFetchRunnable(
    private val province: String,
    private val city: String,
    private val callback: (Any?) -> Unit
) : Runnable {
    override fun run() {
        // The first argument is a pipe-separated list of the data groups requested for the city.
        val request = WeatherRequest(
            "alarm|air|observe|forecast_1h|forecast_24h|rise",
            province,
            city
        )
        // 在IO线程请求，在主线程回调结果
        Observable.create(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WeatherResponseCallback(callback), WeatherErrorAction)
    }
}
