/*
 * Refreshes the submit state when the code changes.
 */
package app.mine.listeners

import android.text.TextWatcher
import com.galranex.ydykj.ui.mine.LoginActivity

class LoginPhoneCodeTextWatcher(activity: LoginActivity) : TextWatcher by LoginPhonePhoneTextWatcher(activity)
