/*
 * Lists strings in a filterable ListView, choosing them by whether the intent has a strArray
 * extra. Without the extra it shows groupArray and each click starts a new instance carrying that
 * group's row of childArray. With the extra it shows those strings with no click handler.
 */
package com.alrador.actitvity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrador.R;

import java.util.Arrays;

public class TestActivity extends Activity {
    private ListView lv;
    /**
     * groupArray and childArray are parallel: row i of childArray belongs to group i, and the
     * fourth group has an empty row.
     */
    private String[] groupArray = { "معاونت برنامه ریزی و امور اقتصادی", "معاونت بهبود امور دامی", "معاونت بهبود تولیدات گیاهی","معاونت توسعه منابع" };
    private String[][] childArray = {{"Test1", "Test2", "Test3"},{"Video1", "Video2", "Video3"},{"Audio1", "Audio2", "Audio3"},{}};

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.list1);
        lv = findViewById(R.id.listAssistance);
        String[] mStringArray = getIntent().getStringArrayExtra("strArray");
        AdapterView.OnItemClickListener groupOnClick = null;
        // Top level shows the groups; clicking one opens the same screen with that group's children
        if(mStringArray == null){
            mStringArray = groupArray;
            groupOnClick = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int pos, long id) {
                    Intent tmpIntent = new Intent(TestActivity.this,TestActivity.class);
                    // The clicked group's text picks its row in childArray, as a filter can move it
                    // to another position.
                    tmpIntent.putExtra("strArray", childArray[Arrays.asList(groupArray).indexOf(parent.getItemAtPosition(pos))]);
                    startActivity(tmpIntent);
                }
            };
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, mStringArray);
        lv.setAdapter(adapter);
        // Typing filters the adapter, which can change which group sits at a given position.
        lv.setTextFilterEnabled(true);
        // At the child level groupOnClick is still null, so clicks there do nothing.
        lv.setOnItemClickListener(groupOnClick);
    }
}
