/*
 * On click, closes the owner's dialog, which must already be non-null.
 */
package app.ui.dialog

import android.view.View

class DismissClickListener(private val owner: ConfirmDialog) : View.OnClickListener {
    override fun onClick(it: View) {
        owner.dialog!!.dismiss()
    }
}
