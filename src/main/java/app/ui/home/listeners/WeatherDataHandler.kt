/*
 * Passes each received WeatherRiseData straight to the home fragment's postWeatherUpdate, with no
 * checks or changes of its own.
 */
package app.ui.home.listeners

import com.galranex.ydykj.bean.WeatherRiseData
import com.galranex.ydykj.ui.home.HomeFragment

/**
 * 天气数据回调：交给 HomeFragment 处理
 */
class WeatherDataHandler(private val fragment: HomeFragment) : (WeatherRiseData) -> Unit {

    override fun invoke(data: WeatherRiseData) {
        fragment.postWeatherUpdate(data)
    }
}
