/*
 * Gates the push preview on camera and audio permissions, and picks one of three paths in order:
 * run the callback at once, show an explanation dialog, or request the permissions.
 */
package app.ui.home.listeners

import android.Manifest
import android.view.View
import app.ui.dialog.ConfirmDialog
import app.utils.PermissionDialogListener
import app.utils.PermissionRequester
import app.utils.PermissionResultCallback
import com.galranex.ydykj.ui.home.PushActivity
import com.yanzhenjie.permission.AndPermission
import common.util.CommonUtils

class PushPermissionClickListener(private val activity: PushActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val callback = PermissionGrantedAction(activity)
        // Both permissions must be held for the direct path; holding only one still leads to the
        // dialog or request.
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        if (AndPermission.hasPermissions(activity, permissions)) {
            callback.invoke()
        } else if (CommonUtils.shouldShowPermissionTip(activity)) {
            // On this path the callback is not run here; the dialog gets only a
            // PermissionDialogListener.
            ConfirmDialog(activity).show(
                "权限使用说明",
                "预览摄像头需要拍照和录音权限",
                PermissionDialogListener(activity)
            )
        } else {
            // The callback built above is passed on wrapped in PermissionResultCallback.
            PermissionRequester.request(
                activity, permissions,
                "预览摄像头需要拍照和录音权限",
                PermissionResultCallback(callback)
            )
        }
    }
}
