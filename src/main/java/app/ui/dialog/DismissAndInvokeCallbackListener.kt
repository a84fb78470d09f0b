/*
 * On click, dismisses the owner's dialog first and then always invokes the required callback.
 */
package app.ui.dialog

import android.view.View

class DismissAndInvokeCallbackListener(
    private val owner: ConfirmDialog,
    private val onCallback: () -> Unit
) : View.OnClickListener {
    override fun onClick(it: View) {
        owner.dialog!!.dismiss()
        onCallback.invoke()
    }
}
