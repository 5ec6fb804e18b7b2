/*
 * Shows three rows whose taps start the request, complaint and tracking screens, each with the
 * shared enter and exit animation.
 */
package com.alrador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrador.R;
import com.alrador.actitvity.ComplaintActivity;
import com.alrador.actitvity.ComplaintActivity2;
import com.alrador.actitvity.FollowActivity;

/**
 * The complaint menu: a request to the director, a complaint, and the tracking of either.
 */
public class SuperManegerFragment extends Fragment {
    /**
     * The row labels, in display order. NAMES and SCREENS are parallel, so a row's position picks
     * the screen at the same index, and a new row needs an entry at the same place in both arrays.
     */
    private static final String[] NAMES = {"درخواست از مدیر", "ثبت شکایت", "پیگیری"};
    private static final Class<?>[] SCREENS = {ComplaintActivity.class, ComplaintActivity2.class, FollowActivity.class};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_assistance, container, false);
        ListView listView = rootView.findViewById(R.id.listAssistance);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, NAMES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1, the second row, starts ComplaintActivity2, which sends the same form
                // under its own kind.
                startActivity(new Intent(getActivity(), SCREENS[position]));
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        return rootView;
    }
}
