/*
 * Hosts one fragment chosen by the Global.fragmentId enum passed as the "FragmentEnum" extra.
 * onCreate sets the layout, wires the toolbar close button and a fixed title, then calls
 * loadFragment, which puts the matching fragment into the your_placeholder container through one
 * FragmentTransaction.
 */
package com.alrador.actitvity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.fragment.AssistanceFragment;
import com.alrador.fragment.EcFragment;
import com.alrador.fragment.NumberFragment;
import com.alrador.fragment.SuperManegerFragment;
import com.alrador.main.Global;

public class ContainerActivity extends AppCompatActivity {

    public static final String ARG_LAYOUT = "layout";

    Toolbar toolbarTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container );

        // getSerializableExtra returns null when the extra is absent, and switching on a null enum
        // in loadFragment throws NullPointerException, so every caller must send it.
        Global.fragmentId id= (Global.fragmentId) getIntent().getSerializableExtra("FragmentEnum");

        toolbarTop =  findViewById(R.id.tool_bar);
        ImageButton appMenu = toolbarTop.findViewById(R.id.appMenu);
        appMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter,R.anim.exit);
            }
        });

        TextView title = toolbarTop.findViewById(R.id.toolbar_title);
        title.setText("جهاد کشاورزی");

        // Runs after setContentView because the transaction needs the your_placeholder container
        // from the inflated layout.
        loadFragment(id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadFragment(Global.fragmentId id) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is already in the placeholder, so calling this again
        // swaps screens; a value with no case commits an empty transaction and leaves the
        // container unchanged.
        switch (id) {
            case profile:
                ft.replace(R.id.your_placeholder, new SuperManegerFragment());
                break;
            case assistance:
                ft.replace(R.id.your_placeholder, new AssistanceFragment());
                break;
            case essential_numbers:
                ft.replace(R.id.your_placeholder, new NumberFragment());
                break;
            case elec_service:
                ft.replace(R.id.your_placeholder, new EcFragment());
                break;

            default:
                break;
        }

        // commit schedules the change instead of running it at once; committing after the
        // activity's state has been saved throws IllegalStateException.
        ft.commit();
    }

}
