/*
 * Title, text and a cancel and a confirm button on dialog_common. Either button closes the dialog;
 * confirm then runs the caller's action.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import com.galranex.ydykj.databinding.DialogCommonBinding

/**
 * open so that LocationTipDialog can reuse it.
 */
open class ConfirmDialog(val context: Context) {

    /**
     * Confirm action of the first show overload.
     */
    interface Callback {
        fun onCallback()
    }

    /**
     * Null until the first show, then replaced by a new Dialog on every show.
     */
    var dialog: Dialog? = null

    /**
     * Inflated again on every show, so only the latest dialog's views are reachable here.
     */
    var binding: DialogCommonBinding? = null

    fun show(title: String, content: String, callback: Callback?) {
        build(title, content)
        // The confirm listener is set after build because build inflates new views. It holds this
        // dialog and the callback, which may be null.
        binding!!.tvConfirm.setOnClickListener(DismissAndNotifyListener(this, callback))
        dialog!!.show()
    }

    /**
     * Unlike the other overload, this one replaces both button labels.
     */
    fun show(title: String, content: String, cancelText: String, confirmText: String, onCallback: () -> Unit) {
        build(title, content)
        binding!!.tvCancel.text = cancelText
        binding!!.tvConfirm.text = confirmText
        binding!!.tvConfirm.setOnClickListener(DismissCallbackListener(this, onCallback))
        dialog!!.show()
    }

    /**
     * Must run before any listener is set. It wires cancel here, so both overloads close the
     * dialog the same way.
     */
    private fun build(title: String, content: String) {
        binding = DialogCommonBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context)
        dialog!!.setContentView(binding!!.root)
        binding!!.tvCommonTitle.text = title
        binding!!.tvCommonContent.text = content
        binding!!.tvCancel.setOnClickListener(DismissClickListener(this))
    }
}
