/*
 * The app's server client: one Retrofit service, base URL from R.string.api_base_url. The client is
 * rebuilt when that setting changes (each test run starts a new Application).
 */
package app.client.core.util

import android.content.Context
import com.galranex.ydykj.R
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every endpoint is a POST that takes a raw RequestBody and returns the raw ResponseBody, so no
 * converter is needed and callers decode the reply themselves. Retrofit resolves these relative
 * paths against the base URL, which must end in "/".
 */
interface ApiService {
    @POST("api/queryDeviceList") fun queryDeviceList(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/getMonitorList") fun getMonitorList(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/updateMonitor") fun updateMonitor(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/getMonitorInfo") fun getMonitorInfo(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/updateMonitorInfo") fun updateMonitorInfo(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/queryCamera") fun queryCamera(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/addDevice") fun addDevice(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/updateCamera") fun updateCamera(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/removeCamera") fun removeCamera(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/unbindCamera") fun unbindCamera(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/register") fun register(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/login") fun login(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/sendCode") fun sendCode(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/loginByPhone") fun loginByPhone(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/suggestion") fun suggestion(@Body body: RequestBody): Call<ResponseBody>
}

object ApiClient {
    /**
     * The URL the cached service was built with, compared on every getApi call.
     */
    private var baseUrl: String? = null
    /**
     * The cached service, null until the first getApi call.
     */
    private var api: ApiService? = null

    /** The running Application (also under Robolectric, where each test has its own). */
    val app: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    /**
     * The lock keeps two threads from both seeing a stale cache, or from reading baseUrl and api
     * while they are half updated.
     */
    @Synchronized
    fun getApi(): ApiService {
        // The string is read on every call, which is what lets the check below notice a new value.
        val url = app.getString(R.string.api_base_url)
        // On the first call api is null, so the service is built. A later call with the same URL
        // reuses it, and a different URL builds a new one and drops the old one.
        if (api == null || url != baseUrl) {
            baseUrl = url
            api = Retrofit.Builder().baseUrl(url).build().create(ApiService::class.java)
        }
        // This cannot throw: both paths leave api set while the lock is held.
        return api!!
    }

    /**
     * Both aliases return the same cached service as getApi.
     */
    fun getService() = getApi()
    fun service() = getApi()
}
