/*
 * Reports the length of the text after each change.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher

class CountTextWatcher(private val onCount: (Int) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onCount(s?.length ?: 0)
    }
}
