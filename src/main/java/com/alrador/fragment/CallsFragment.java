/*
 * Builds the news list of one unit. A RecyclerView is the whole view, and
 * ValiFaqiActivity.loadNews fills it from Global.JSON_URL_ListNewsMenu with the unit id appended,
 * so id "4" loads that address followed by 4. The fragment must be created with arguments holding
 * "id": without arguments, getArguments() returns null and onCreateView throws.
 */
package com.alrador.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrador.R;
import com.alrador.actitvity.ValiFaqiActivity;
import com.alrador.main.Global;

/**
 * The news of one unit, whose menu id is the "id" argument.
 */
public class CallsFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_calls, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ValiFaqiActivity.loadNews(getActivity(), Global.JSON_URL_ListNewsMenu + getArguments().getString("id"), recyclerView);
        return recyclerView;
    }
}
