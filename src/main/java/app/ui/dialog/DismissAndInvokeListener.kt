/*
 * Click listener that closes the owner's dialog, then runs the optional callback; owner.dialog
 * must be non-null.
 */
package app.ui.dialog

import android.view.View

class DismissAndInvokeListener(
    private val owner: CommonDialog,
    private val callback: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(it: View) {
        owner.dialog!!.dismiss()
        callback?.invoke()
    }
}
