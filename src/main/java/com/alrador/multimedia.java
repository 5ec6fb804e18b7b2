/*
 * Shows a fixed two-row multimedia menu in the same layout as the assistance list and opens
 * multimedia2 for the tapped row. onCreate wires the toolbar close button and title, fills
 * dataModels, gives it to a CustomAdapterAssistance and registers a click listener that forwards
 * the row's id as the "Submenu" extra.
 */
package com.alrador;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alrador.actitvity.multimedia2;
import com.alrador.adapter.CustomAdapterAssistance;
import com.alrador.models.DataModelAssistance;

import java.util.ArrayList;

public class multimedia extends AppCompatActivity {

    Toolbar toolbarTop;
    ListView listView;
    /**
     * Static, like its counterpart in AssistanceSubActivity, so one adapter is shared by every
     * instance of this class and replaced on each onCreate.
     */
    private static CustomAdapterAssistance adapter;
    ArrayList<DataModelAssistance> dataModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistance_sub );

        toolbarTop =  findViewById(R.id.tool_bar);
        ImageButton appMenu = toolbarTop.findViewById(R.id.appMenu);
        // Closes this screen and plays the same enter/exit animation pair used when opening the
        // next one.
        appMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter,R.anim.exit);
            }
        });

        TextView title = toolbarTop.findViewById(R.id.toolbar_title);
        title.setText("چند رسانه ایی");


        listView=findViewById(R.id.listAssistance);

        dataModels= new ArrayList<>();
        dataModels.add(new DataModelAssistance("کلیپ های آموزشی امور اراضی (  انیمیشن دیرین دیرین)", "Android 1.0", "1", "September 23, 2008"));
        dataModels.add(new DataModelAssistance("گردش کار امور اداری(سامانه مرخصی و ماموریت حضور غیاب)", "Android 1.1", "2", "February 9, 2009"));


        adapter= new CustomAdapterAssistance(dataModels,getApplicationContext());

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Lookup by position matches the tapped row because the adapter was built from
                // this same list; tapping the second row reads index 1.
                DataModelAssistance dataModel= dataModels.get(position);

                Intent intent = new Intent(multimedia.this, multimedia2.class);
                // Sent under "Submenu", the same key AssistanceSubActivity reads its case value
                // from.
                intent.putExtra("Submenu",dataModel.getId());

                startActivity(intent);
                overridePendingTransition(R.anim.enter,R.anim.exit);
            }
        });

    }
}
