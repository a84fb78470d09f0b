/*
 * Shows the home (0), habit (1) or mine (2) fragment in the main container when tabIndex changes.
 */
package app.client.core.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.galranex.ydykj.R
import com.galranex.ydykj.ui.MainActivity
import com.galranex.ydykj.ui.home.HomeFragment
import com.galranex.ydykj.ui.mine.MineFragment
import com.youmeng.habit1sdk.ui.Habit1sdkFragment

/**
 * The three fragments are built lazily and cached on the activity, so each tab keeps its state
 * between switches.
 */
class TabIndexObserver(private val activity: MainActivity) : Observer<Int> {
    override fun onChanged(index: Int?) {
        // A null index, or any value other than 1 or 2, selects home.
        val target: Fragment = when (index) {
            1 -> activity.habitFragment ?: Habit1sdkFragment().also { activity.habitFragment = it }
            2 -> activity.mineFragment ?: MineFragment().also { activity.mineFragment = it }
            else -> activity.homeFragment ?: HomeFragment().also { activity.homeFragment = it }
        }
        // Selecting the tab that is already shown does nothing and commits no transaction.
        if (target == activity.currentFragment) return
        // The activity's own fragmentManager is used when it is set; otherwise the support manager
        // is used.
        val manager = activity.fragmentManager ?: activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        activity.currentFragment?.let { transaction.hide(it) }
        // Tabs are hidden, never removed, so a fragment that is already added only needs show, and
        // the first visit adds it to fl_container.
        if (target.isAdded) transaction.show(target) else transaction.add(R.id.fl_container, target)
        // commitNow applies at once, so isAdded and currentFragment are already correct when the
        // next change arrives.
        transaction.commitNow()
        activity.currentFragment = target
    }
}
