/*
 * One static helper used by the web screens before their first loadUrl. It changes only the given
 * WebView's settings and client, and it ignores the context it is passed.
 */
package com.soltato.bound.web;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets a WebView up before its first load.
 */
public final class WebViewSetup {
    /**
     * JavaScript and DOM storage on, links open inside the WebView, zoom on only where asked.
     */
    public static void setUp(Context context, WebView webView, boolean zoom) {
        WebSettings settings = webView.getSettings();
        // Settings apply to loads made after this call, which is why the screens call setUp before
        // loadUrl.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(zoom);
        settings.setBuiltInZoomControls(zoom);
        // A plain WebViewClient keeps tapped links inside the view, which would otherwise hand
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }
}
