/*
 * Click listener that dismisses the owner's dialog before invoking the non-null callback.
 */
package app.ui.dialog

import android.view.View

class DismissCallbackListener(
    private val owner: ConfirmDialog,
    private val onCallback: () -> Unit
) : View.OnClickListener {
    override fun onClick(it: View) {
        owner.dialog!!.dismiss()
        onCallback.invoke()
    }
}
