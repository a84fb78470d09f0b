/*
 * Keeps the option picker's title in step with the wheel by showing the formatted item at the
 * selected position on each selection.
 */
package app.ui.home.listeners

import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener

class AngleOptionTitleListener(private val picker: OptionPicker) : OnOptionSelectedListener {
    override fun onOptionSelected(position: Int, item: Any?) {
        // 更新标题显示
        picker.titleView.text = picker.wheelView.formatItem(position)
    }
}
