/*
 * On click, opens the suggestion page using the fragment's context. The fragment stays in place
 * underneath.
 */
package app.mine.listeners

import android.content.Intent
import android.view.View
import com.galranex.ydykj.ui.mine.MineFragment
import com.galranex.ydykj.ui.mine.SuggestionActivity

/**
 * Navigates to the suggestion page.
 */
class SuggestionClickListener(
    private val fragment: MineFragment,
    private val action: MineFragment.(View) -> Unit = {
        startActivity(Intent(requireContext(), SuggestionActivity::class.java))
    }
) : View.OnClickListener {
    // Runs the action with the fragment as receiver.
    override fun onClick(view: View) = with(fragment) { action(view) }
}
