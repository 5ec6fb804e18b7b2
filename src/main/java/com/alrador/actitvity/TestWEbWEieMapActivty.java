/*
 * Loads a bundled HTML page into a WebView with JavaScript on and exposes a WebAppInterface to its
 * scripts under the name "Android".
 */
package com.alrador.actitvity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.alrador.R;
import com.alrador.help.WebAppInterface;

public class TestWEbWEieMapActivty extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_map);
        WebView mWebView = findViewById(R.id.web_fragment1);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this object through the global "Android"; this needs JavaScript
        // enabled, which the line above does.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        mWebView.loadUrl("file:///android_asset/888.html");
    }
}
