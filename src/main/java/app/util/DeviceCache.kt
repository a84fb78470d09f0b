/*
 * The user's device lists as last loaded, adding and updating a device on the server, and starting
 * the code scan whose result comes back in the extra "codedContent".
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.client.core.util.ApiClient
import app.net.RequestCallback
import app.net.callback.ActionCallback
import com.galranex.ydykj.bean.MonitorInfoBean
import common.util.CommonUtils
import stubs.scan.ScanActivity

/**
 * Holds three nullable device lists, null until set from outside, and sends device changes to the
 * server. addDevice and updateDevice each build a string-keyed map, turn it into a request body
 * and pass the call to CommonUtils.request with String as the reply type. The scan helpers open
 * ScanActivity through a launcher the caller has registered, so the scan result reaches that
 * launcher's callback.
 */
object DeviceCache {
    var deviceList: List<MonitorInfoBean>? = null
    var monitorList: List<MonitorInfoBean>? = null
    var devices: List<MonitorInfoBean>? = null

    /** Binds the camera to the user; the home slot's name serves when no cameraName is given. */
    fun addDevice(deviceSerial: String, cameraName: String? = null, slotName: String? = null, callback: RequestCallback) {
        val context = ApiClient.app
        // cameraName falls back to slotName, and slotName also fills province; with neither name
        // given, cameraName goes into the map as null.
        val params = hashMapOf("userId" to CommonUtils.getUserId(context), "cameraId" to deviceSerial,
            "cameraName" to (cameraName ?: slotName), "province" to slotName)
        // The wrapper maps onError onto the caller's onFailure, so a server error arrives there
        // with its code, message and detail as received.
        CommonUtils.request(ApiClient.getApi().addDevice(CommonUtils.toRequestBody(params)), object : ActionCallback {
            override fun onSuccess(data: Any?) = callback.onSuccess(data)
            override fun onError(code: String?, message: String?, detail: String?) = callback.onFailure(code, message, detail)
        }, String::class.java)
    }

    fun updateDevice(
        cameraId: String, pushStreamCamera: String?, pushStreamStatus: String?, pushStreamElectricity: String?,
        cameraName: String?, orientationStatus: String?, focusStatus: String?, reportTimeStatus: Int,
        clarity: String?, volume: String?, callback: ActionCallback
    ) {
        // Every key is put in the map even when its value is null; reportTimeStatus is turned into
        // text, so 1 goes out as "1".
        val params = hashMapOf("cameraId" to cameraId, "userId" to CommonUtils.getUserId(ApiClient.app),
            "pushStreamCamera" to pushStreamCamera, "pushStreamStatus" to pushStreamStatus,
            "pushStreamElectricity" to pushStreamElectricity, "cameraName" to cameraName,
            "orientationStatus" to orientationStatus, "focusStatus" to focusStatus,
            "reportTimeStatus" to reportTimeStatus.toString(), "clarity" to clarity, "volume" to volume)
        CommonUtils.request(ApiClient.getApi().updateCamera(CommonUtils.toRequestBody(params)), callback, String::class.java)
    }

    fun startAddDevice(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launchScan(activity, launcher)

    fun launchScan(context: Context, launcher: ActivityResultLauncher<Intent>) =
        launcher.launch(Intent(context, ScanActivity::class.java))
}
