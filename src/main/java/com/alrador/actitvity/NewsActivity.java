/*
 * Reuses ValiFaqiActivity's news screen, changing only its toolbar title and the address of the
 * list it loads.
 */
package com.alrador.actitvity;

import android.os.Bundle;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.main.Global;

/**
 * The news list: ValiFaqiActivity's screen over Global.JSON_URL_ListNews.
 */
public class NewsActivity extends ValiFaqiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that the parent has set toolbarTop before the title is changed.
        super.onCreate(savedInstanceState);
        ((TextView) toolbarTop.findViewById(R.id.toolbar_title)).setText(" اخبار ");
    }

    @Override
    protected String newsUrl() {
        return Global.JSON_URL_ListNews;
    }
}
