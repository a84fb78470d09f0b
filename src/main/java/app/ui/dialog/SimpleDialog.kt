/*
 * Holder for a Dialog, null until assigned, closed by DismissRunListener or DismissSimpleListener.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context

class SimpleDialog(val context: Context) {

    var dialog: Dialog? = null

}
