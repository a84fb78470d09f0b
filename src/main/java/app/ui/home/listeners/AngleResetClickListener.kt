/*
 * Clears the angle result text, hides its layout and returns both selections to their default
 * index 1 with matching labels.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.AngleSimulationActivity

// 重置角度判断信息
class AngleResetClickListener(
    private val activity: AngleSimulationActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.mViewDataBinding
        binding.resultLayout.visibility = View.GONE
        binding.resultText.text = ""
        // Index 1 is the second of the options 90°, 110° and 130°, so angleX and its label must
        // change together.
        activity.angleX = 1
        binding.horizontalAngleText.text = "110°"
        // angleY 1 likewise pairs with 水平, the middle of the three direction options.
        activity.angleY = 1
        binding.installDirectionText.text = "水平"
    }
}
