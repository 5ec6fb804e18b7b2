/*
 * Shows a bundled HTML page whose asset file name arrives in the type extra, loading it into a
 * WebView with JavaScript enabled.
 */
package com.alrador.actitvity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.alrador.R;

public class ShowAssistanceDetails2Activty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_assistance_details2_activty);
        Bundle bn = getIntent().getExtras();
        String type = (String) bn.get("type");
        WebView mWebView = findViewById(R.id.web_fragment);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("file:///android_asset/" + type);


    }
}
