/*
 * When invoked, asks the home fragment for a location and hands it a GrantedLocationWeatherAction bound
 * to the same fragment.
 */
package app.ui.home.listeners

import com.galranex.ydykj.ui.home.HomeFragment

/**
 * 调用 HomeFragment.requestLocation，并传入 GrantedLocationWeatherAction 作为回调
 */
class HomeFragmentInitAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.requestLocation(GrantedLocationWeatherAction(fragment))
    }
}
