/*
 * Shows a wheel picker with the horizontal monitoring angles 90°, 110° and 130° when clicked. The
 * picked option goes to AngleSimulationPickListener, and wheel selection changes go to
 * AngleOptionTitleListener, which is given the picker.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.R
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.galranex.ydykj.ui.home.AngleSimulationActivity

// 水平监控角度选择监听
class AngleOptionClickListener(
    private val activity: AngleSimulationActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val optionPicker = OptionPicker(activity)
        optionPicker.setData("90°", "110°", "130°")
        // 监听一级选择的事件
        optionPicker.setOnOptionPickedListener(AngleSimulationPickListener(activity))
        optionPicker.wheelLayout.setOnOptionSelectedListener(AngleOptionTitleListener(optionPicker))
        optionPicker.wheelView.setStyle(R.style.WheelStyle)
        optionPicker.titleView.text = "水平监控角度"
        // The option order matters: AngleResetClickListener treats index 1 as 110°.
        optionPicker.show()
    }
}
