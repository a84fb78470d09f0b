/*
 * On every option selection, writes the wheel's formatted text for that position into the picker's
 * title view.
 */
package app.ui.home.listeners

import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener

class AngleOptionTitleSyncListener(private val picker: OptionPicker) : OnOptionSelectedListener {
    override fun onOptionSelected(position: Int, item: Any?) {
        // 直接更新标题
        picker.titleView.text = picker.wheelView.formatItem(position)
    }
}
