/*
 * Inflates fragment_message and returns it as the fragment's view without attaching it to the
 * container. It first reads a "DATE" string from its arguments, so the arguments must be set
 * before the view is created.
 */
package com.alrador.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrador.R;

public class MessageFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getArguments().getString("DATE");

        View rootView = inflater.inflate(R.layout.fragment_message, container, false);

        return rootView;
    }

}
