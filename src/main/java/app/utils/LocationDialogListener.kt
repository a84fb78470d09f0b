/*
 * Confirm button of the location tip dialog: opens this app's system settings page, where the
 * location permission can be granted.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.dialog.ConfirmDialog

class LocationDialogListener(private val context: Context) : ConfirmDialog.Callback {
    override fun onCallback() {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
