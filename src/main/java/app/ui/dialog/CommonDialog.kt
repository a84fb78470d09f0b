/*
 * Holder for a Dialog and its view binding, both null until assigned.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context

import com.galranex.ydykj.databinding.DialogCommonBinding

class CommonDialog(val context: Context) {

    var dialog: Dialog? = null

    var binding: DialogCommonBinding? = null

}
