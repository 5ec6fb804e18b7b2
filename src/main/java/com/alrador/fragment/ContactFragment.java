package com.alrador.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alrador.R;

/**
 * Shows a bundled HTML page: the unit's page named by the "type" argument.
 */
public class ContactFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.activity_show_assistance_details2_activty, container, false);
        webView.loadUrl("file:///android_asset/" + asset());
        return webView;
    }

    /** The asset to show, relative to the assets folder. */
    protected String asset() {
        return getArguments().getString("type");
    }
}
