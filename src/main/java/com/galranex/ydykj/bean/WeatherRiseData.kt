/*
 * Weather payload as parsed by Gson: the observed weather and the air quality.
 */
package com.galranex.ydykj.bean

data class WeatherRiseData(val observe: Observe, val air: Air) {
    data class Observe(
        val degree: String?,
        val weather: String?,
        val humidity: String?,
        val wind_direction_name: String?,
        val wind_power: String?
    )

    data class Air(val aqi_name: String?, val aqi: String?)
}
