/*
 * On click, opens the use page with index 1 from the fragment's context and routes its result
 * through the fragment's resultLauncher.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.HomeFragment
import com.galranex.ydykj.ui.mine.UseActivity

class HomeUseSecondClickListener(
    private val fragment: HomeFragment,
    private val action: HomeFragment.(View) -> Unit = {
        UseActivity.startUseActivity(requireContext(), 1, resultLauncher)
    }
) : View.OnClickListener {
    // Runs the action with the fragment as receiver.
    override fun onClick(view: View) = with(fragment) { action(view) }
}
