/*
 * Wraps a response's status and message together with its WeatherRiseData payload.
 */
package com.galranex.ydykj.bean

data class ApiResponseWeather(
    val status: Int,
    val message: String,
    val data: WeatherRiseData,
)
