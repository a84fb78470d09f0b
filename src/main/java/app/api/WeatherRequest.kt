/*
 * Fetches the weather JSON for a province and city from R.string.weather_url and emits it as a
 * String.
 */
package app.api

import app.client.core.util.ApiClient
import com.galranex.ydykj.R
import okhttp3.OkHttpClient
import okhttp3.Request
import rx.Observable
import rx.Subscriber
import java.net.URLEncoder

/**
 * Each subscription makes one blocking request on the thread that subscribes, so the subscriber
 * chooses the scheduler.
 */
class WeatherRequest(private val types: String, private val province: String, private val city: String) : Observable.OnSubscribe<Any?> {
    override fun call(subscriber: Subscriber<in Any?>) {
        try {
            // Each query value is URL-encoded as UTF-8, so spaces, ampersands or Chinese city
            // names stay inside their own parameter.
            val url = ApiClient.app.getString(R.string.weather_url) + "?source=pc&weather_type=" + enc(types) +
                "&province=" + enc(province) + "&city=" + enc(city)
            // use closes the response after the body is read, and also when a non-2xx status
            // throws.
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code)
                // A response without a body emits null, not an empty string.
                subscriber.onNext(response.body?.string())
            }
            subscriber.onCompleted()
        } catch (e: Exception) {
            // A bad status, an I/O error or a failed resource lookup ends the stream here instead
            // of in onCompleted.
            subscriber.onError(e)
        }
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
}
