/*
 * Fills the screen with a WebView built in code and sets it up with zoom off. It then loads a
 * fixed public site, so JavaScript, DOM storage and in-view navigation are all in place before the
 * first request.
 */
package com.soltato.bound.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the ICP filing lookup site, under the action bar's title.
 */
public final class IcpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        WebViewSetup.setUp(this, web, false);
        web.loadUrl("https://beian.miit.gov.cn/");
    }
}
