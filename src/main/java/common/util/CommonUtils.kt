/*
 * Shared helpers: toasts, the signed-in user id (SharedPreferences "JUZHEN_Account_DATA", key
 * "userId"), JSON request bodies and running server calls. A call's reply {"code","msg","data"} is
 * decoded and handed to the ActionCallback on the main thread.
 */
package common.util

import android.content.Context
import android.widget.Toast
import app.net.callback.ActionCallback
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import common.thread.MainHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

object CommonUtils {
    /**
     * Every preference read and write in this object uses this one private file, so the user id
     * and the permission tip flag are stored together.
     */
    private const val PREFS = "JUZHEN_Account_DATA"
    /**
     * Dates are read from a JSON number taken as epoch milliseconds. serializeNulls keeps null map
     * values as JSON null in request bodies instead of dropping them.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> Date(json.asLong) })
        .serializeNulls().create()

    /**
     * The toast helpers all show a short toast except showLongToast, and like any Toast they need
     * a thread with a looper.
     */
    fun showToast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    fun showLongToast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    fun showMessage(context: Context, msg: String) = showToast(context, msg)
    fun toast(context: Context, msg: String) = showToast(context, msg)
    fun showWarning(context: Context, msg: String) = showToast(context, msg)

    /**
     * Returns "" when no id has been saved, so callers test for an empty string rather than null.
     */
    fun getUserId(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("userId", "") ?: ""

    /** Saves the signed-in user id; null or "" signs out. */
    fun setUserId(context: Context, userId: String?) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("userId", userId ?: "").apply()

    /** True once: the first permission request shows the explanation tip first. */
    fun shouldShowPermissionTip(context: Context): Boolean {
        // Reading the flag and then writing it makes this true on the first call and false on
        // every later one. apply updates the in-memory preferences at once, so the next call
        // already sees true.
        val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (sp.getBoolean("permissionTipShown", false)) return false
        sp.edit().putBoolean("permissionTipShown", true).apply()
        return true
    }

    /**
     * Uses the shared gson, so a null value is kept: mapOf("a" to null) becomes {"a":null}.
     */
    fun toRequestBody(params: Map<String, *>): RequestBody =
        gson.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
    /**
     * buildRequestBody and createRequestBody give exactly the same body as toRequestBody.
     */
    fun buildRequestBody(params: Map<String, *>) = toRequestBody(params)
    fun createRequestBody(params: Map<String, *>) = toRequestBody(params)

    /**
     * Runs asynchronously. An HTTP reply of any status goes to deliver, and a transport failure
     * goes to deliverFailure; both post to the ActionCallback on the main thread.
     */
    fun request(call: Call<ResponseBody>, callback: ActionCallback, cls: Class<*>) {
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) = deliver(response, callback, cls)
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = deliverFailure(t, callback)
        })
    }
    fun subscribe(call: Call<ResponseBody>, callback: ActionCallback, cls: Class<*>) = request(call, callback, cls)
    fun enqueueCall(call: Call<ResponseBody>, callback: ActionCallback, cls: Class<*>) = request(call, callback, cls)

    /** Decodes a reply: data as JSON text for String, else Gson into cls; other codes go to onError. */
    fun deliver(response: Response<ResponseBody>, callback: ActionCallback, cls: Class<*>) {
        // string() consumes the body, so it is read only here. A null body or text that is not a
        // JSON object leaves json null.
        val text = response.body()?.string()
        val json = try { gson.fromJson(text, JsonObject::class.java) } catch (e: Exception) { null }
        // Code and message fall back to the HTTP status and reason. A 404 with a non-JSON body
        // therefore reports "404" and "Not Found". asString turns a numeric 200 into "200", so
        // numeric and string codes compare alike.
        val code = json?.get("code")?.takeUnless { it.isJsonNull }?.asString ?: response.code().toString()
        val msg = json?.get("msg")?.takeUnless { it.isJsonNull }?.asString ?: response.message()
        // The reply is refused if the status is not 2xx, the body is not a JSON object, or code is
        // not "200". onError then gets the raw body text as its detail.
        if (!response.isSuccessful || json == null || code != "200") {
            MainHandler.get().post { callback.onError(code, msg, text) }
            return
        }
        // A missing or JSON-null data field gives onSuccess(null).
        val data = json.get("data")?.takeUnless { it.isJsonNull }
        val value: Any? = when {
            data == null -> null
            // For String, a primitive is unwrapped, so "abc" arrives as abc and 5 as "5". An
            // object or array arrives as JSON text, such as {"userId":"7"}.
            cls == String::class.java -> if (data.isJsonPrimitive) data.asString else data.toString()
            else -> gson.fromJson(data, cls)
        }
        MainHandler.get().post { callback.onSuccess(value) }
    }

    fun deliverFailure(t: Throwable, callback: ActionCallback) {
        // Transport failures report code "-1" with the exception's simple class name as the
        // message, for example ConnectException when a connection is refused.
        MainHandler.get().post { callback.onError("-1", t.javaClass.simpleName, t.message) }
    }
}
