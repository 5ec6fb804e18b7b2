/*
 * Lets JavaScript in a WebView call sendData, which keeps the string in this object and starts
 * JobActivity from the stored context without passing the string in the intent.
 */
package com.alrador.help;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alrador.actitvity.JobActivity;

public class WebAppInterface {
    Context mContext;

    /** Instantiate the interface and set the context */
    public WebAppInterface(Context ctx) {
        mContext = ctx;
    }

    String data;
    @JavascriptInterface
    public void sendData(String s) {
        data= s;
        Intent newintent=new Intent(mContext,JobActivity.class);
        mContext.startActivity(newintent);

    }
}
