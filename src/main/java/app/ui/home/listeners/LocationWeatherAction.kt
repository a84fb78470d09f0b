/*
 * Acts as a no-argument function that fetches weather for the place held on MainActivity and
 * posts the result through the fragment.
 */
package app.ui.home.listeners

import com.galranex.ydykj.ui.MainActivity
import com.galranex.ydykj.ui.home.HomeFragment

/** Fetches weather data for the place stored in [MainActivity]. */
class LocationWeatherAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Both names must be set before invoking, because a null province or city
            // throws NullPointerException.
            fetchWeather(MainActivity.currentProvince!!, MainActivity.currentCity!!) { data ->
                postWeatherUpdate(data)
            }
        }
    }
}
