/*
 * Shows a fixed list of four assistance entries in a ListView. Tapping an entry opens
 * AssistanceSubActivity with that entry's id, so the next screen knows which submenu to show. The
 * entries are rebuilt in onCreateView each time the view is created, passed to
 * CustomAdapterAssistance, and looked up again by the clicked position in the click listener.
 */
package com.alrador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alrador.R;
import com.alrador.actitvity.AssistanceSubActivity;
import com.alrador.adapter.CustomAdapterAssistance;
import com.alrador.models.DataModelAssistance;

import java.util.ArrayList;

public class AssistanceFragment extends Fragment {
    /**
     * Static, so one adapter reference is shared by all instances of this fragment and is replaced
     * each time any of them creates its view.
     */
    private static CustomAdapterAssistance adapter;
    ListView listView;
    ArrayList<DataModelAssistance> dataModels;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Makes the host call onCreateOptionsMenu, which here only defers to the default.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_assistance, container, false);

        listView = rootView.findViewById(R.id.listAssistance);
        dataModels = new ArrayList<>();

        dataModels.add(new DataModelAssistance("معاونت برنامه نویسی وامور اقتصادی", "Android 1.0",
                "1", "September 23, 2008"));
        dataModels.add(new DataModelAssistance("معاونت بهبود امور دامی", "Android 1.1",
                "2", "February 9, 2009"));
        dataModels.add(new DataModelAssistance("معاونت بهبود تولیدات گیاهی", "Android 1.5",
                "3", "April 27, 2009"));
        dataModels.add(new DataModelAssistance("معاونت توسعه منابع", "Android 1.6",
                "4", "September 15, 2009"));

        adapter = new CustomAdapterAssistance(dataModels, getActivity().getApplicationContext());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes dataModels directly. This works because the adapter was
                // built from this same list in the same order, so tapping the first row sends the
                // first entry's getId() as "Submenu".
                DataModelAssistance dataModel = dataModels.get(position);
                Intent intent = new Intent(getActivity(), AssistanceSubActivity.class);
                intent.putExtra("Submenu", dataModel.getId());
                startActivity(intent);
                // Replaces the default activity transition with the enter and exit animations, and
                // it has to come after startActivity to apply to that launch.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


}
