/*
 * Does for the second wheel what the first angle picker does: the picked index goes into angleY
 * and the item's string form into binding.installDirectionText.
 */
package app.ui.home.listeners

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.galranex.ydykj.ui.home.AngleSimulationActivity

/**
 * 第二个选择器选中回调：更新 angleY 并显示选中项
 */
class AngleSimulationSecondPickListener(
    private val activity: AngleSimulationActivity
) : OnOptionPickedListener<Any> {

    override fun onOptionPicked(index: Int, item: Any?) {
        activity.angleY = index
        activity.mViewDataBinding.installDirectionText.text = item!!.toString()
    }
}
