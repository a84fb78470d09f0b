/*
 * On click, closes the owner's dialog and then calls the callback, if one was given.
 */
package app.ui.dialog

import android.view.View

class DismissAndCallListener(
    private val owner: CommonDialog,
    private val callback: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(it: View) {
        owner.dialog!!.dismiss()
        callback?.invoke()
    }
}
