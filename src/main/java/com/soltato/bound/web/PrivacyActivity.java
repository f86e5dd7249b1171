/*
 * Fills the screen with a WebView built in code and configures it without zoom before loading a
 * page from the app's assets. Because setUp runs first, the page starts with JavaScript and DOM
 * storage already on.
 */
package com.soltato.bound.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy, shipped in the assets, under the action bar's title.
 */
public final class PrivacyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        WebViewSetup.setUp(this, web, false);
        web.loadUrl("file:///android_asset/privacy.html");
    }
}
