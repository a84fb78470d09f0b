/*
 * The tip shown before asking for the location permission: a ConfirmDialog.
 */
package app.ui.dialog

import android.content.Context

class LocationTipDialog(context: Context) : ConfirmDialog(context)
