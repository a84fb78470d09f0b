/*
 * On click, dismisses the owner's dialog, then calls onCallback on the callback object when it is
 * non-null.
 */
package app.ui.dialog

import android.view.View

class DismissAndNotifyListener(
    private val owner: ConfirmDialog,
    private val callback: ConfirmDialog.Callback?
) : View.OnClickListener {
    override fun onClick(it: View) {
        owner.dialog!!.dismiss()
        callback?.onCallback()
    }
}
