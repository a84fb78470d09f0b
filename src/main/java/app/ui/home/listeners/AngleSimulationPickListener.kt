/*
 * Handles a pick on the first wheel: the index, not the item, is stored in angleX, and the item's
 * string form is shown in binding.horizontalAngleText.
 */
package app.ui.home.listeners

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.galranex.ydykj.ui.home.AngleSimulationActivity

/**
 * 第一个选择器选中回调：更新 angleX 并显示选中项
 */
class AngleSimulationPickListener(
    private val activity: AngleSimulationActivity
) : OnOptionPickedListener<Any> {

    override fun onOptionPicked(index: Int, item: Any?) {
        activity.angleX = index
        activity.mViewDataBinding.horizontalAngleText.text = item!!.toString()
    }
}
