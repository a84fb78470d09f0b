/*
 * Click handler that only dismisses the owner's dialog, which must not be null.
 */
package app.ui.dialog

import android.view.View

class DismissSimpleListener(private val owner: SimpleDialog) : View.OnClickListener {
    override fun onClick(it: View) {
        owner.dialog!!.dismiss()
    }
}
