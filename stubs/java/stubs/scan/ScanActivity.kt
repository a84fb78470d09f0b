/*
 * Stand-in for the camera QR-code scanner: returns the code given in the intent extra "code" (else
 * the clipboard text) as the result extra "codedContent".
 */
package stubs.scan

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle

class ScanActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = intent.getStringExtra("code")
            ?: (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()
        setResult(if (code.isNullOrEmpty()) RESULT_CANCELED else RESULT_OK, Intent().putExtra("codedContent", code))
        finish()
    }
}
