/*
 * Shows one of two fixed lists of multimedia items, chosen by the "Submenu" extra, under a toolbar
 * whose back button closes the screen. The chosen list is built as DataModelAssistance objects and
 * shown through CustomAdapterAssistance. Tapping a row opens WatchVideoActivity, passing that
 * row's getType() value as its "Submenu" extra.
 */
package com.alrador.actitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.adapter.CustomAdapterAssistance;
import com.alrador.models.DataModelAssistance;

import java.util.ArrayList;

public class multimedia2 extends AppCompatActivity {
    ListView listView;
    /**
     * Static, so the adapter is shared by every instance of this activity, and each onCreate
     * replaces it.
     */
    private static CustomAdapterAssistance adapter;
    ArrayList<DataModelAssistance> dataModels;
    Toolbar toolbarTop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle=getIntent().getExtras();
        // Selects which list is shown; the intent must carry extras, because bundle is used
        // without a null check.
        String subMenuId = (String)bundle.get("Submenu");
        setContentView(R.layout.activity_assistance_sub);
        toolbarTop = findViewById(R.id.tool_bar);
        ImageButton ibBack= toolbarTop.findViewById(R.id.appMenu);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        TextView textView=toolbarTop.findViewById(R.id.toolbar_title);
        textView.setText("چند رسانه ایی");
        // Switching on a null string throws NullPointerException, and only "1" and "2" assign
        // listView, which the click listener below needs.
        switch (subMenuId) {
            case "1":
                listView = findViewById(R.id.listAssistance);

                dataModels = new ArrayList<>();

                // In this list the second argument of each item is a video address on the portal.
                dataModels.add(new DataModelAssistance("خرد شدن", "https://www.news-portal.example/Uploads/Videos/01-khord%20shodan.mp4", "1","September 23, 2008"));
                dataModels.add(new DataModelAssistance("تغییر کاربری", "https://www.news-portal.example/Uploads/Videos/02-tagheer%20karbari.mp4", "2","February 9, 2009"));
                dataModels.add(new DataModelAssistance("کاداستر", "https://www.news-portal.example/Uploads/Videos/harfe%20zesht-131-t.mp4", "2","February 9, 2009"));
                dataModels.add(new DataModelAssistance("زمین خوابی", "https://www.news-portal.example/Uploads/Videos/sofre-131-t.mp4", "2","February 9, 2009"));
                dataModels.add(new DataModelAssistance("معرفی سامانه 131", "https://www.news-portal.example/Uploads/Videos/03-131.mp4", "2","February 9, 2009"));

                adapter= new CustomAdapterAssistance(dataModels,getApplicationContext());
                listView.setAdapter(adapter);
                break;
            case "2":
                listView = findViewById(R.id.listAssistance);

                dataModels = new ArrayList<>();

                dataModels.add(new DataModelAssistance("کلیپ های آموزشی امور اراضی (  انیمیشن دیرین دیرین)", "Android 1.0", "1","September 23, 2008"));
                dataModels.add(new DataModelAssistance("گردش کار امور اداری(سامانه مرخصی و ماموریت حضور غیاب)", "Android 1.1", "2","February 9, 2009"));

                adapter= new CustomAdapterAssistance(dataModels,getApplicationContext());
                listView.setAdapter(adapter);
                break;

        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes dataModels directly, which matches the rows because the adapter
                // was built from this same list.
                DataModelAssistance dataModel= dataModels.get(position);
                Intent intent  = new Intent(multimedia2.this,WatchVideoActivity.class);
                // WatchVideoActivity parses this value as the video URI.
                intent.putExtra("Submenu", dataModel.getType());
                startActivity(intent);
                overridePendingTransition( R.anim.enter, R.anim.exit);
            }
        });

    }
}
