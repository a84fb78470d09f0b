/*
 * Each instance holds one number and one label. A click puts the number on the clipboard as plain
 * text and shows a message naming the label, so each copyable field needs its own listener.
 */
package app.mine.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.galranex.ydykj.ui.mine.ContactUsActivity
import common.util.CommonUtils

/**
 * Copies the contact number to clipboard and shows a toast with the dynamic label.
 */
class CopyTextClickListener(
    private val activity: ContactUsActivity,
    private val number: String,
    private val label: String,
    private val action: ContactUsActivity.(View) -> Unit = {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", number)
        clipboard.setPrimaryClip(clip)
        CommonUtils.showMessage(this, "已将${label}复制到粘贴板")
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
