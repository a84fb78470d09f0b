/*
 * Shows a wheel picker with three mounting directions (up, level, down) when the view is clicked.
 * The picked option goes to AngleSimulationSecondPickListener, and each wheel selection change
 * goes to AngleOptionTitleSyncListener, which is given the picker itself.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.R
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.galranex.ydykj.ui.home.AngleSimulationActivity

// 安装倾角方向选择监听
class AngleDirectionClickListener(
    private val activity: AngleSimulationActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val optionPicker = OptionPicker(activity)
        optionPicker.setData("向上", "水平", "向下")
        // 监听一级选择的事件
        optionPicker.setOnOptionPickedListener(AngleSimulationSecondPickListener(activity))
        optionPicker.wheelLayout.setOnOptionSelectedListener(AngleOptionTitleSyncListener(optionPicker))
        optionPicker.wheelView.setStyle(R.style.WheelStyle)
        optionPicker.titleView.text = "安装倾角"
        // A new picker is built on every click, and nothing here carries the previous choice into
        // it.
        optionPicker.show()
    }
}
