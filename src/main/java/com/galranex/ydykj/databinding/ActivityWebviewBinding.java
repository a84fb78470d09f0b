/* Binding of activity_webview.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * WebViewActivity sets tvTitle to the agreement or privacy title, loads the chosen URL into
 * webView, and makes ivBack finish the page.
 */
public abstract class ActivityWebviewBinding extends ExpressionlessBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.webkit.WebView webView;

    protected ActivityWebviewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        // WebViewActivity only calls loadUrl on this WebView, so it runs with its default
        // settings.
        webView = root.findViewById(R.id.web_view);
    }
}
