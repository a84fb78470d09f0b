/*
 * Acts as a no-argument function that fetches weather for the coordinates held on MainActivity and
 * posts the result through the fragment.
 */
package app.ui.home.listeners

import com.galranex.ydykj.ui.MainActivity
import com.galranex.ydykj.ui.home.HomeFragment

/** Fetches weather data for the coordinates stored in [MainActivity]. */
class LocationWeatherAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Both coordinates must be set before invoking, because a null latitude or longitude
            // throws NullPointerException.
            fetchWeather(MainActivity.latitude!!, MainActivity.longitude!!) { data ->
                postWeatherUpdate(data)
            }
        }
    }
}
