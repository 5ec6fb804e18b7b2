/*
 * Main menu screen built around a circular menu that rotates. onCreate registers this activity as
 * the circle's selection, click and rotation-finished listener. It also shows the name of the item
 * selected at start, sets the toolbar title and gives three frames click handlers that open the
 * complaint, job and follow-up screens. As the circle turns, onItemSelected keeps the caption in
 * step with the selected item. A tap on an item is routed by its view id to another screen or to
 * an external web page, and the item gets a short spin when rotation finishes.
 */
package com.alrador.actitvity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.main.Global;
import com.alrador.multimedia;
import com.szugyi.circlemenu.view.CircleImageView;
import com.szugyi.circlemenu.view.CircleLayout;

public class SampleCircleActivity extends AppCompatActivity
        implements CircleLayout.OnItemSelectedListener, CircleLayout.OnItemClickListener,
        CircleLayout.OnRotationFinishedListener {

    public final static String ARG_LAYOUT = "layout";

    protected CircleLayout circleLayout;
    protected TextView selectedTextView;
    protected FrameLayout frm_super;
    protected FrameLayout frm_job;
    protected FrameLayout frm_Pegiri;
    Toolbar toolbarTop;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




        setContentView(R.layout.activity_sample_circle);


        circleLayout = findViewById(R.id.circle_layout);
        circleLayout.setOnItemSelectedListener(this);
        circleLayout.setOnItemClickListener(this);
        circleLayout.setOnRotationFinishedListener(this);

        selectedTextView = findViewById(R.id.selected_textView);
        frm_super = findViewById(R.id.frm_super);
        frm_job = findViewById(R.id.frm_job);
        frm_Pegiri = findViewById(R.id.frm_Pegiri);

        // If the initially selected item is not a CircleImageView, or there is none, name stays
        // null and the caption is given null text.
        String name = null;
        View firstChild = circleLayout.getSelectedItem();
        if (firstChild instanceof CircleImageView) {
            name = ((CircleImageView) firstChild).getName();
        }
        selectedTextView.setText(name);


        toolbarTop = findViewById(R.id.tool_bar);
        final TextView textTitle=toolbarTop.findViewById(R.id.toolbar_title);
        textTitle.setText(" سامانه خدمات مردمی ");
        frm_super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SampleCircleActivity.this, ComplaintActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        frm_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SampleCircleActivity.this, JobActivity.class);
                // JobActivity receives the profile fragment id under the FragmentEnum key; the
                // other two frames pass no extras.
                intent.putExtra("FragmentEnum", Global.fragmentId.profile);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        frm_Pegiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SampleCircleActivity.this, FollowActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
    }


    @Override
    public void onItemSelected(View view) {
        String name = null;
        if (view instanceof CircleImageView) {
            name = ((CircleImageView) view).getName();
        }
        selectedTextView.setText(name);
    }

    @Override
    public void onItemClick(View view) {
        Intent intent;
        // Dispatch is by view id, so the ids in the circle layout must match these cases; an
        // unknown id falls to default and does nothing. Four cases open ContainerActivity and
        // differ only in the FragmentEnum value they pass.
        switch (view.getId()) {
            case R.id.main_profile_image:
                intent = new Intent(this, NewsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;
            case R.id.main_elec_service_image:
                intent = new Intent(this, ContainerActivity.class);
                intent.putExtra("FragmentEnum", Global.fragmentId.elec_service);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;
            case R.id.main_action_name_image:
                intent = new Intent(this, multimedia.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;
            case R.id.main_essential_numbers_image:
                intent = new Intent(this, ContainerActivity.class);
                intent.putExtra("FragmentEnum", Global.fragmentId.essential_numbers);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;
            case R.id.main_assistance_image:
                intent = new Intent(this, ContainerActivity.class);
                intent.putExtra("FragmentEnum", Global.fragmentId.assistance);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;
            case R.id.main_system:
                // Hands the page to whatever app handles ACTION_VIEW for the URL, with no
                // transition animation.
                final Intent iMap = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.agri-services.example/promotions/map.htm"));
                startActivity(iMap);

                break;
            case R.id.main_complaint_menu:
                // Unlike the other ContainerActivity cases, this one passes the profile fragment
                // and skips the fade transition.
                intent = new Intent(this, ContainerActivity.class);
                intent.putExtra("FragmentEnum", Global.fragmentId.profile);
                startActivity(intent);
                break;
            case R.id.main_fish_menu:
                final Intent iFish = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10:9090/login.aspx?ReturnUrl=%2f"));
                startActivity(iFish);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRotationFinished(View view) {
        // Makes one full turn, 0 to 360 degrees, around the view's centre in its own pixels: a 120
        // px wide, 80 px tall item turns around (60, 40). Integer division drops the half pixel on
        // odd sizes.
        Animation rotateAnim = new RotateAnimation(0, 360, view.getWidth() / 2, view.getHeight() / 2);
        rotateAnim.setDuration(250);
        view.startAnimation(rotateAnim);
    }

    public void onAddClick(View view) {
        // Appends a new item with a fixed circle background, the voice icon and the app name as
        // its label, placing it after the existing children.
        CircleImageView newMenu = new CircleImageView(this);
        newMenu.setBackgroundResource(com.alrador.R.drawable.circle);
        newMenu.setImageResource(com.alrador.R.drawable.ic_voice);
        newMenu.setName(getString(com.alrador.R.string.app_name));
        circleLayout.addView(newMenu);
    }

    public void onRemoveClick(View view) {
        // The guard makes a tap on an empty circle do nothing; otherwise the child at the last
        // index is removed.
        if (circleLayout.getChildCount() > 0) {
            circleLayout.removeViewAt(circleLayout.getChildCount() - 1);
        }
    }
}
