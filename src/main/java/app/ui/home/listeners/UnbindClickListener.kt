/*
 * Shows a confirmation dialog with cancel and confirm labels before unbinding, and passes it a
 * StartUnbindAction built on the pull activity as its action.
 */
package app.ui.home.listeners

import android.view.View
import app.ui.dialog.ConfirmDialog
import com.galranex.ydykj.ui.home.PullActivity

class UnbindClickListener(private val activity: PullActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ConfirmDialog(activity).show("确认解绑这台设备？",
            "解绑后需重新扫码添加，该操作不可撤销",
            "取消",
            "确认解绑",
            StartUnbindAction(activity))
    }
}
