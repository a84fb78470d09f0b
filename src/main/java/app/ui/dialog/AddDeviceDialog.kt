/*
 * Bottom-anchored dialog for naming a device location, either a new one or an existing one being
 * renamed. The Dialog and its binding are built on the first show and then kept for reuse; each
 * show call rewrites the texts for its mode, rebinds the buttons and resizes the window. The typed
 * name reaches the caller only through the callback, after the dialog has closed.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.galranex.ydykj.databinding.DialogAddDeviceBinding

import app.common.getScreenWidth
import app.common.showToast
import app.util.CountTextWatcher

class AddDeviceDialog(val context: Context) {

    var dialog: Dialog? = null

    var binding: DialogAddDeviceBinding? = null

    private var countWatcher: CountTextWatcher? = null

    /** A blank [name] shows the dialog for adding a location, otherwise for renaming it. */
    @SuppressLint("SetTextI18n")
    fun show(name: String, onCallback: (String) -> Unit) {
        // Built only once; later calls reuse this dialog, so everything below has to reset what
        // the previous show left behind.
        if (dialog == null) {
            binding = DialogAddDeviceBinding.inflate(LayoutInflater.from(context))
            dialog = Dialog(context)
            dialog!!.setContentView(binding!!.root)
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(true)
            binding!!.btnClose.setOnClickListener {
                dialog!!.dismiss()
            }
        }
        if (name.isBlank()) {
            binding!!.tvTitle.text = "添加设备位置"
            binding!!.tvSubtitle.text = "为新的监控位置设置一个名称"
            binding!!.et.setText("")
            binding!!.tvTip.text = "名称将显示在首页设备列表中，添加后仍可修改。"
            binding!!.tvConfirm.text = "确认添加"
        } else {
            binding!!.tvTitle.text = "修改设备位置"
            binding!!.tvSubtitle.text = "为监控位置设置一个新的名称"
            binding!!.et.setText(name)
            binding!!.tvTip.text = "名称将显示在首页设备列表中，保存后仍可修改。"
            binding!!.tvConfirm.text = "确认修改"
        }
        // Each preset chip copies its own label into the input field, replacing whatever was
        // typed.
        binding!!.tvPreset1.setOnClickListener {
            binding!!.et.setText(binding!!.tvPreset1.text.toString())
        }
        binding!!.tvPreset2.setOnClickListener {
            binding!!.et.setText(binding!!.tvPreset2.text.toString())
        }
        binding!!.tvPreset3.setOnClickListener {
            binding!!.et.setText(binding!!.tvPreset3.text.toString())
        }
        binding!!.tvPreset4.setOnClickListener {
            binding!!.et.setText(binding!!.tvPreset4.text.toString())
        }
        // The counter shows the value the watcher reports, out of 10, e.g. "4 / 10". The previous
        // show's watcher is removed first.
        binding!!.et.removeTextChangedListener(countWatcher)
        countWatcher = CountTextWatcher {
            binding!!.tvCount.text = "$it / 10"
        }
        binding!!.et.addTextChangedListener(countWatcher)
        binding!!.tvConfirm.setOnClickListener {
            val inputText = binding!!.et.text.toString()
            // A blank entry is refused with a toast that repeats the field's hint, and the dialog
            // stays open. Any other text is passed exactly as typed, with no trimming, so " Hall"
            // arrives with its leading space.
            if (inputText.isBlank()) {
                context.showToast(
                    binding!!.et.hint.toString()
                )
            } else {
                dialog!!.dismiss()
                onCallback.invoke(
                    inputText
                )
            }
        }
        // The window is set up after show(): no background drawable, pinned to the bottom and
        // stretched to the full screen width.
        dialog!!.show()
        val window = dialog!!.window
        if (window != null) {
            window.setBackgroundDrawable(null)
            window.setGravity(Gravity.BOTTOM)
            val attr = window.attributes
            attr.width = context.getScreenWidth()
            window.attributes = attr
        }
    }

}
