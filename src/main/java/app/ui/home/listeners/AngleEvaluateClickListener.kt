/*
 * Evaluates a camera mounting setup on click. It reads the height typed into the activity's
 * binding and the activity's angleX and angleY indices, then fills the result card's text, text
 * colour, background and optional image. Heights outside 1.5 to 3.5 get a warning. Inside that
 * range, a when chain picks one suggestion, and the first matching branch wins, so branch order
 * decides overlaps.
 */
package app.ui.home.listeners

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.galranex.ydykj.R
import com.galranex.ydykj.databinding.ActivityAngleSimulationBinding
import com.galranex.ydykj.ui.home.AngleSimulationActivity
import common.util.CommonUtils

class AngleEvaluateClickListener(private val activity: AngleSimulationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding: ActivityAngleSimulationBinding = activity.mViewDataBinding
        val heightText = binding.etAngleHeight.text.toString()
        // A blank field, or one that holds no number such as a lone ".", stops here with a toast,
        // leaving the card's previous content and visibility untouched.
        val heightValue = heightText.toDoubleOrNull()
        if (heightValue == null) {
            CommonUtils.showToast(activity, "请先输入安装高度")
            return
        }
        val angleX = activity.angleX
        // Indices 0, 1 and 2 map to labels used only in the result text; any other index gets a
        // fallback label, while the branches below still test the raw indices.
        val angleXString = when (angleX) {
            0 -> "90°"
            1 -> "110°"
            2 -> "130°"
            else -> "未知"
        }
        val angleY = activity.angleY
        val angleYString = when (angleY) {
            0 -> "向上"
            1 -> "水平"
            2 -> "向下"
            else -> "未知"
        }

        // Both bounds count as in range: 1.5 and 3.5 pass, while 1.49 or 3.51 take the warning
        // path.
        if (heightValue < 1.5 || heightValue > 3.5) {
            // 高度超出建议范围，无法评估
            binding.ivLandImage.visibility = View.GONE // 隐藏 ImageView
            binding.tvAngleResult.text = "暂时无法生成评估结果"
            binding.tvAngleResult.setTextColor(Color.parseColor("#F25B62"))
            binding.tvSuggestion.text = "建议安装高度1.5-3.5米，修改高度后将自动刷新覆盖范围与安装建议。"
            binding.cardResult.background = ContextCompat.getDrawable(activity, R.drawable.ic_warning_red)
        } else {
            binding.tvAngleResult.text = "当前配置：高度${heightText}m、广角${angleXString}、${angleYString}安装"
            binding.tvAngleResult.setTextColor(Color.parseColor("#25231F"))
            binding.cardResult.background = ContextCompat.getDrawable(activity, R.drawable.ic_success)

            // 根据高度值和角度设置建议
            when {
                // 高度为2.5米，广角110度，水平安装时显示静态图片
                heightValue == 2.5 && angleX == 1 && angleY == 1 -> {
                    // Only this exact case shows the image; every other branch hides it, so an
                    // image from an earlier click does not linger. Height 2.5 with indices 1 and 1
                    // also fits the 2.2..2.8 branch but stops here first.
                    binding.ivLandImage.visibility = View.VISIBLE // 显示图片View
                    binding.tvSuggestion.text = "配置优秀，监控覆盖均衡。居家壁挂最优区间，盲区少，兼顾近处与远处画面，推荐使用。"
                }
                // This is checked before any angle test, so 2.0 m with angleX 0 gets this
                // low-height text rather than the narrow-view one.
                heightValue in 1.5..2.0 -> {
                    binding.ivLandImage.visibility = View.GONE // 隐藏 ImageView
                    binding.tvSuggestion.text = "安装高度偏低。适合桌面摆放；壁挂使用时地面近处容易产生监控盲区，不适合大范围全屋安防。"
                }
                // 高度在2.2-2.8米之间，广角110°/130°，水平或向下安装
                heightValue in 2.2..2.8 && (angleX == 1 || angleX == 2) && (angleY == 1 || angleY == 2) -> {
                    binding.ivLandImage.visibility = View.GONE // 隐藏 ImageView
                    binding.tvSuggestion.text = "配置优秀，监控覆盖均衡。居家壁挂最优区间，盲区少，兼顾近处与远处画面，推荐使用。"
                }
                // 高度大于3.0米时，建议文本
                heightValue > 3.0 -> {
                    // This needs strictly more than 3.0, so 3.2 m with angleX 0 lands here ahead
                    // of the angleX test, while exactly 3.0 falls through.
                    binding.ivLandImage.visibility = View.GONE // 隐藏 ImageView
                    binding.tvSuggestion.text = "安装高度过高。俯角偏大，近处地面会出现盲区；适合大客厅远距离监控，不适合近距离识别人物细节。"
                }
                angleX == 0 -> { // 广角90°
                    binding.ivLandImage.visibility = View.GONE // 隐藏 ImageView
                    binding.tvSuggestion.text = "监控视野较窄。适合定点盯防门口、阳台等局部点位，不适合全屋大范围覆盖。"
                }
                angleX == 2 -> { // 广角130°
                    binding.ivLandImage.visibility = View.GONE // 隐藏 ImageView
                    binding.tvSuggestion.text = "广角视野最大。可覆盖更大空间，画面边缘会存在轻微畸变，尽量避免把强光光源放在画面边缘。"
                }
                angleY == 0 -> { // 朝向向上
                    binding.ivLandImage.visibility = View.GONE // 隐藏 ImageView
                    binding.tvSuggestion.text = "镜头朝上。地面区域监控范围变小，主要拍到天花板，不推荐日常安防使用。"
                }
                else -> {
                    // Reached by in-range setups that no earlier branch matches, e.g. 2.1 m with
                    // indices 1 and 1; it replaces the result text, colour and background set
                    // above.
                    binding.ivLandImage.visibility = View.GONE // 隐藏 ImageView
                    binding.tvAngleResult.text = "暂时无法生成评估结果"
                    binding.tvAngleResult.setTextColor(Color.parseColor("#F25B62"))
                    binding.tvSuggestion.text = "建议安装高度1.5-3.5米，修改高度后将自动刷新覆盖范围与安装建议。"
                    binding.cardResult.background = ContextCompat.getDrawable(activity, R.drawable.ic_warning_red)
                }
            }
        }
        binding.cardResult.visibility = View.VISIBLE
    }
}
