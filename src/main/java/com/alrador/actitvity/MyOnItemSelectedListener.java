package com.alrador.actitvity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener of the spinners of FollowActivity and JobActivity. The choice needs no action when it
 * is made: those screens read the spinner's selected item when they send.
 */
public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
