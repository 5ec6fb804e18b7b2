/*
 * Details screen with two tabs fed by the caller's intent extras. The toolbar button closes the
 * screen with the enter/exit transition, and the title is set to a fixed label. A UTab instance
 * built from the ViewPager and TabLayout ids then gets ContactFragment and CallsFragment.
 */
package com.alrador.actitvity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.fragment.CallsFragment;
import com.alrador.fragment.ContactFragment;
import com.alrador.widegt.UTab;

public class ShowAssistanceDetailsActivity extends AppCompatActivity {
    private ActionBar actionBar;
    Toolbar toolbarTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showassistancedatails);

        toolbarTop = findViewById(R.id.tool_bar);
        final ImageButton imBtn = toolbarTop.findViewById(R.id.appMenu);
        imBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        final TextView textTitle=toolbarTop.findViewById(R.id.toolbar_title);
        textTitle.setText("معاونت ها");

        Bundle bn = getIntent().getExtras();
        String type = (String) bn.get("type");
        String id = (String) bn.get("id");
        final UTab tab = new UTab(this, R.id.viewPager, R.id.tabLayout);

        // Each fragment gets its own bundle: ContactFragment receives only type and CallsFragment
        // only id, each under the key it arrived with.
        final Bundle b1 = new Bundle();
        final Bundle b2 = new Bundle();
        b1.putString("type",type);
        b2.putString("id",id);
        tab.add(ContactFragment.class, "معرفی", 0, b1);
        tab.add(CallsFragment.class, "اخبار", 0, b2);
    }
}
