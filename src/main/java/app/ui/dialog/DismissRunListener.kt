/*
 * Clicking closes the owner's dialog and then runs the callback, which is skipped when null.
 */
package app.ui.dialog

import android.view.View

class DismissRunListener(private val owner: SimpleDialog, private val callback: (() -> Unit)?) :
    View.OnClickListener {
    override fun onClick(it: View) {
        owner.dialog!!.dismiss()
        callback?.invoke()
    }
}
