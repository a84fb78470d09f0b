/*
 * Fills the home weather widgets from one WeatherRiseData, then records when this happened and has
 * the fragment refresh its shown update time.
 */
package app.ui.home.listeners

import android.content.Context
import com.galranex.ydykj.bean.WeatherRiseData
import com.galranex.ydykj.ui.home.HomeFragment

/**
 * 天气更新任务：更新天气 UI，保存更新时间并刷新
 */
class WeatherUpdateTask(
    private val fragment: HomeFragment,
    private val data: WeatherRiseData
) : Runnable {
    override fun run() {
        with(fragment.mViewDataBinding) {
            tvTemperature.text = "${data.observe.degree}°"
            tvWeather.text = data.observe.weather
            tvAqi.text = "${data.air.aqi_name} ${data.air.aqi}"
            // For humidity 60, wind direction 东风 and power 3, this builds 湿度 60% ｜ 东风 3级.
            tvWind.text = buildString {
                append("湿度 ").append(data.observe.humidity).append("% ｜ ")
                    .append(data.observe.wind_direction_name).append(' ')
                    .append(data.observe.wind_power).append('级')
            }
        }
        val context = fragment.requireContext()
        val time = System.currentTimeMillis()
        // commit writes synchronously, so the new time is stored before
        // updateRefreshTime runs.
        val editor = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
        editor.putLong("LastUpdateWeatherTime", time)
        editor.commit()
        fragment.updateRefreshTime()
    }
}
