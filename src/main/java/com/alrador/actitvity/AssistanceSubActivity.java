/*
 * Shows one fixed list of units chosen by the "Submenu" string extra and opens a details screen
 * for the tapped row. onCreate reads the extra, wires the toolbar's close button and title, then a
 * switch on "1" to "4" builds a list of DataModelAssistance rows, hands it to a
 * CustomAdapterAssistance and registers an item click listener. The listener finds the row by
 * position in the same list the adapter holds and forwards its type and id as extras to
 * ShowAssistanceDetailsActivity. Every case repeats that pattern and differs only in its rows.
 */
package com.alrador.actitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.adapter.CustomAdapterAssistance;
import com.alrador.models.DataModelAssistance;

import java.util.ArrayList;

public class AssistanceSubActivity extends AppCompatActivity {

    Toolbar toolbarTop;
    ListView listView;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate that reaches a
     * case replaces it with the adapter for its own list.
     */
    private static CustomAdapterAssistance adapter;
    /**
     * The rows of the chosen submenu; the click listener reads this field when a row is tapped, so
     * it must stay the same list that was passed to the adapter.
     */
    ArrayList<DataModelAssistance> dataModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistance_sub );

        // getExtras() and the "Submenu" value must both be present: a null Bundle fails here, and
        // the switch below throws NullPointerException on a null String. The cast also requires
        // the extra to have been put as a String.
        String submenu=(String) getIntent().getExtras().get("Submenu");

        toolbarTop =  findViewById(R.id.tool_bar);
        ImageButton appMenu = toolbarTop.findViewById(R.id.appMenu);
        // The toolbar's app menu button closes this screen rather than opening a menu; the
        // transition call after finish applies the enter/exit animations to that close.
        appMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter,R.anim.exit);
            }
        });

        TextView title = toolbarTop.findViewById(R.id.toolbar_title);
        // The title is the same for every submenu; only the list contents change.
        title.setText("معاونت ها");
        // Only "1" to "4" are handled; any other value matches no case, so the list gets no
        // adapter and no click listener and stays empty.
        switch (submenu){
            case "1":

                listView=findViewById(R.id.listAssistance);

                // The order of these adds is the display order, because the adapter receives this
                // same list and taps are resolved by index into it.
                dataModels= new ArrayList<>();
                dataModels.add(new DataModelAssistance("مشخصات معاونت و شرح وظایف", "economi.html", "1", "September 23, 2008"));
                dataModels.add(new DataModelAssistance("مدیریت امور برنامه و بودجه", "bodjeh.html", "2", "February 9, 2009"));
                dataModels.add(new DataModelAssistance("مدیریت امور سرمایه گزاری", "sarmayh.html", "3", "April 27, 2009"));
                dataModels.add(new DataModelAssistance("  اداره مدیریت بحران", "bohran.html", "4", "September 15, 2009"));
                // This row repeats the third and fourth arguments of the row above, so those
                // values do not tell the two rows apart; taps are resolved by position instead.
                dataModels.add(new DataModelAssistance("  اداره آمار و فناوری اطلاعات", "it.html", "4", "September 15, 2009"));


                // The adapter gets the application context, not this activity.
                adapter= new CustomAdapterAssistance(dataModels,getApplicationContext());

                listView.setAdapter(adapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // position is the index of the tapped row; since the adapter was built
                        // from dataModels, tapping the third visible row reads index 2 here.
                        DataModelAssistance dataModel= dataModels.get(position);

                        Intent intent = new Intent(AssistanceSubActivity.this, ShowAssistanceDetailsActivity.class);
                        // The details screen receives these two values under the keys "type" and
                        // "id" and must read the same keys.
                        intent.putExtra("type",dataModel.getType());
                        intent.putExtra("id",dataModel.getId());

                        startActivity(intent);
                        overridePendingTransition(R.anim.enter,R.anim.exit);
                    }
                });


                // Without this break, control would fall into case "2" and rebuild the list with
                // its rows.
                break;
            case "2":

                listView=findViewById(R.id.listAssistance);

                dataModels= new ArrayList<>();
                // Every row in this case passes "241" as its third argument, and the first and
                // fourth rows both use "behbod.html".
                dataModels.add(new DataModelAssistance("مشخصات معاونت و شرح وظایف", "behbod.html", "241", "September 23, 2008"));
                dataModels.add(new DataModelAssistance("مدیریت امور دام", "dam.html", "241", "April 27, 2009"));
                dataModels.add(new DataModelAssistance("  مدیریت امور طیور", "tior.html", "241", "September 15, 2009"));
                dataModels.add(new DataModelAssistance(" معاونت  بهبود تولیدات دامی", "behbod.html", "241", "September 15, 2009"));


                adapter= new CustomAdapterAssistance(dataModels,getApplicationContext());

                listView.setAdapter(adapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        DataModelAssistance dataModel= dataModels.get(position);

                        Intent intent = new Intent(AssistanceSubActivity.this, ShowAssistanceDetailsActivity.class);
                        intent.putExtra("type",dataModel.getType());
                        intent.putExtra("id",dataModel.getId());

                        startActivity(intent);
                        overridePendingTransition(R.anim.enter,R.anim.exit);
                    }
                });


                break;
            // Same build, adapter and click pattern as the cases above, with its own five rows.
            case "3":

                listView=findViewById(R.id.listAssistance);

                dataModels= new ArrayList<>();
                dataModels.add(new DataModelAssistance("مشخصات معاونت و شرح وظایف", "Plant.html", "1", "September 23, 2008"));
                dataModels.add(new DataModelAssistance("مدیریت امور زراعت", "Agriculture.html", "3", "April 27, 2009"));
                dataModels.add(new DataModelAssistance(" مدیریت امور باغبانی", "bagh.html", "4", "September 15, 2009"));
                dataModels.add(new DataModelAssistance("مدیریت حفظ نباتات", "nabat.html", "4", "September 15, 2009"));
                dataModels.add(new DataModelAssistance("اداره فناوری مکانیزه کشاورزی", "auto.html", "5", "September 15, 2009"));


                adapter= new CustomAdapterAssistance(dataModels,getApplicationContext());

                listView.setAdapter(adapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        DataModelAssistance dataModel= dataModels.get(position);

                        Intent intent = new Intent(AssistanceSubActivity.this, ShowAssistanceDetailsActivity.class);
                        intent.putExtra("type",dataModel.getType());
                        intent.putExtra("id",dataModel.getId());

                        startActivity(intent);
                        overridePendingTransition(R.anim.enter,R.anim.exit);
                    }
                });


                break;
            case "4":

                listView=findViewById(R.id.listAssistance);

                // Eight rows, the longest list of the four cases; they appear in the order added.
                dataModels= new ArrayList<>();
                dataModels.add(new DataModelAssistance("مشخصات معاونت و شرح وظایف", "development.html", "1", "September 23, 2008"));
                dataModels.add(new DataModelAssistance("مدیریت امور اداری", "edari.html", "3", "April 27, 2009"));
                dataModels.add(new DataModelAssistance("مدیریت امور مالی", "mali.html", "4", "September 15, 2009"));
                dataModels.add(new DataModelAssistance("مدیریت رفاه پشتیبانی", "refah.html", "4", "September 15, 2009"));
                dataModels.add(new DataModelAssistance("اداره امور حقوقی", "hoghoghi.html", "5", "September 15, 2009"));
                dataModels.add(new DataModelAssistance("گروه نوسازی وتحول اداری", "nosazi.html", "6", "September 15, 2009"));
                dataModels.add(new DataModelAssistance("اداره امور پیمان و قراردادها", "peyman.html", "6", "September 15, 2009"));
                dataModels.add(new DataModelAssistance("اداره امور ایثارگران", "isari.html", "6", "September 15, 2009"));


                adapter= new CustomAdapterAssistance(dataModels,getApplicationContext());

                listView.setAdapter(adapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        DataModelAssistance dataModel= dataModels.get(position);

                        Intent intent = new Intent(AssistanceSubActivity.this, ShowAssistanceDetailsActivity.class);
                        intent.putExtra("type",dataModel.getType());
                        intent.putExtra("id",dataModel.getId());

                        startActivity(intent);
                        overridePendingTransition(R.anim.enter,R.anim.exit);
                    }
                });

                break;
        }

    }

    /**
     * The action-bar home item behaves like the back key, and returning true stops further
     * handling; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
