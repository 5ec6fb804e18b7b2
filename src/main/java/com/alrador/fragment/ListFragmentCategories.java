/*
 * Acts as a menu screen: it inflates test2, looks up twelve buttons and several labels, and gives
 * every button the same kind of click handler. The handler switches on the clicked view's id. It
 * either starts an in-app activity or opens a web page through an ACTION_VIEW intent. Several
 * cases start ContainerActivity with a Global.fragmentId value under "FragmentEnum", so one
 * container can host different screens. onCreate must set the content view before initialize runs,
 * because findViews reads from that layout and setListeners needs the views it found.
 */
package com.alrador.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrador.R;
import com.alrador.actitvity.ComplaintActivity;
import com.alrador.actitvity.ComplaintActivity2;
import com.alrador.actitvity.ContainerActivity;
import com.alrador.actitvity.FollowActivity;
import com.alrador.actitvity.JobActivity;
import com.alrador.actitvity.NewsActivity;
import com.alrador.main.Global;
import com.alrador.multimedia;

public class ListFragmentCategories extends AppCompatActivity {
    Button btnEssentialNumbers, btnAssistance, btnElecService, btnMultimedia, btnNews, btnComplaintMenu,
            btnPaySlip, btnMap, btnJob, btnPegiri, btnSuper, btnShekayat;
    TextView txtBuilding, txtVehicles, txtElectronics, txtHomeAppliances, txtServices, txtPersonal,
            txtEntertainment, txtSocial , txtBusiness , txtHire;

    /**
     * Application context taken in onCreate, used for reading assets in setTypefaces.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test2);

        context = getApplicationContext();

        initialize();

    }

    /**
     * findViews must run before setListeners; otherwise each button field would still be null when
     * a listener is attached to it, and that call would throw a NullPointerException.
     */
    private void initialize() {
        findViews();
        setListeners();
    }

    /**
     * findViewById's generic return is cast to each field's type, so an id that names a different
     * view class fails with ClassCastException.
     */
    private void findViews() {
        btnEssentialNumbers = findViewById(R.id.main_essential_numbers_image);
        btnAssistance = findViewById(R.id.main_assistance_image);
        btnElecService = findViewById(R.id.main_elec_service_image);
        btnMultimedia = findViewById(R.id.main_action_name_image);
        btnNews = findViewById(R.id.main_profile_image);
        btnComplaintMenu = findViewById(R.id.main_complaint_menu);
        btnPaySlip = findViewById(R.id.main_fish_menu);
        btnMap = findViewById(R.id.main_system);

        btnJob = findViewById(R.id.frm_job);
        btnPegiri = findViewById(R.id.frm_Pegiri);
        btnSuper = findViewById(R.id.frm_super);
        btnShekayat = findViewById(R.id.frm_Shekayat);

        txtBuilding = findViewById(R.id.categoriesTxtBuilding);
        txtVehicles = findViewById(R.id.categoriesTxtVehicles);
        txtElectronics = findViewById(R.id.categoriesTxtElectronics);
        txtHomeAppliances = findViewById(R.id.categoriesTxtHomeAppliances);
        txtServices = findViewById(R.id.categoriesTxtServices);
        txtPersonal = findViewById(R.id.categoriesTxtPersonal);
        txtEntertainment = findViewById(R.id.categoriesTxtEntertainment);
        txtSocial = findViewById(R.id.categoriesTxtSocial);
    }

    /**
     * Loads fonts/yekan.ttf from the app's assets on each call and applies that one Typeface
     * object to each category label field.
     */
    private void setTypefaces() {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/yekan.ttf");
        txtBuilding.setTypeface(typeface);
        txtVehicles.setTypeface(typeface);
        txtElectronics.setTypeface(typeface);
        txtHomeAppliances.setTypeface(typeface);
        txtServices.setTypeface(typeface);
        txtPersonal.setTypeface(typeface);
        txtEntertainment.setTypeface(typeface);
        txtSocial.setTypeface(typeface);
        txtBusiness.setTypeface(typeface);
        txtHire.setTypeface(typeface);
    }

    /**
     * Each button gets its own listener instance, but all of them run the same switch, so the
     * screen that opens depends only on the button's view id.
     */
    private void setListeners() {
            setMenuClickListener(btnEssentialNumbers);
            setMenuClickListener(btnAssistance);
            setMenuClickListener(btnElecService);
            setMenuClickListener(btnMultimedia);
            setMenuClickListener(btnNews);
            setMenuClickListener(btnComplaintMenu);
            setMenuClickListener(btnPaySlip);
            setMenuClickListener(btnMap);

            setMenuClickListener(btnJob);
            setMenuClickListener(btnPegiri);
            setMenuClickListener(btnSuper);
            setMenuClickListener(btnShekayat);

    }

    /**
     * The handler decides by view.getId(), not by the button argument, so a button whose id has no
     * case below does nothing when clicked.
     */
    private void setMenuClickListener(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;

                // Each case builds its own intent. Cases that end with overridePendingTransition
                // replace the default transition with fadein and fadeout, while the complaint-menu
                // case and the two web cases keep the system default.
                switch (view.getId()) {
                    case R.id.main_assistance_image:
                        intent = new Intent(ListFragmentCategories.this, ContainerActivity.class);
                        intent.putExtra("FragmentEnum", Global.fragmentId.assistance);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        break;

                    case R.id.main_essential_numbers_image:
                        intent = new Intent(ListFragmentCategories.this, ContainerActivity.class);
                        intent.putExtra("FragmentEnum", Global.fragmentId.essential_numbers);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        break;

                    case R.id.main_complaint_menu:
                        intent = new Intent(ListFragmentCategories.this, ContainerActivity.class);
                        // Starts ContainerActivity with the profile fragment id; the job case
                        // below passes the same value, but to JobActivity.
                        intent.putExtra("FragmentEnum", Global.fragmentId.profile);
                        startActivity(intent);
                        break;

                    case R.id.main_elec_service_image:
                        intent = new Intent(ListFragmentCategories.this, ContainerActivity.class);
                        intent.putExtra("FragmentEnum", Global.fragmentId.elec_service);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        break;

                    case R.id.main_action_name_image:
                        intent = new Intent(ListFragmentCategories.this, multimedia.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        break;

                    case R.id.main_profile_image:
                        intent = new Intent(ListFragmentCategories.this, NewsActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        break;

                    case R.id.main_fish_menu:
                        // The address goes to whichever app handles ACTION_VIEW for it, usually a
                        // browser. If none is installed, startActivity throws
                        // ActivityNotFoundException.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10:9090/login.aspx?ReturnUrl=%2f"));
                        startActivity(intent);
                        break;

                    case R.id.main_system:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/promotions/map.htm"));
                        startActivity(intent);
                        break;

                    case R.id.frm_job:
                        intent = new Intent(ListFragmentCategories.this, JobActivity.class);
                        intent.putExtra("FragmentEnum", Global.fragmentId.profile);
                        startActivity(intent);
                        // The call is qualified with the outer class here, inside the anonymous
                        // listener; the unqualified calls in earlier cases resolve to the same
                        // activity method.
                        ListFragmentCategories.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        break;

                    case R.id.frm_super:
                        intent = new Intent(ListFragmentCategories.this, ComplaintActivity.class);
                        startActivity(intent);
                        ListFragmentCategories.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        break;

                    case R.id.frm_Shekayat:
                        intent = new Intent(ListFragmentCategories.this, ComplaintActivity2.class);
                        startActivity(intent);
                        ListFragmentCategories.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        break;

                    case R.id.frm_Pegiri:
                        intent = new Intent(ListFragmentCategories.this, FollowActivity.class);
                        startActivity(intent);
                        ListFragmentCategories.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        break;
                }
            }
        });
    }
}
