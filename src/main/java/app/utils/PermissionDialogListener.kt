/*
 * Confirm button of the permission tip dialog: opens this app's system settings page, where the
 * camera and microphone permissions can be granted.
 */
package app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.dialog.ConfirmDialog

class PermissionDialogListener(private val activity: Activity) : ConfirmDialog.Callback {
    override fun onCallback() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
