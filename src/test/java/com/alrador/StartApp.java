package com.alrador;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrador.actitvity.SampleCircleActivity;
import com.szugyi.circlemenu.view.CircleImageView;
import com.szugyi.circlemenu.view.CircleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (outside the default test run): starts the stand-in services, points
 * the app at them, starts the launcher activity and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        int port = TestSupport.pointAtStandIn().port();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.alrador");
        SampleCircleActivity home = TestSupport.start(launch);
        System.out.println("stand-in services: http://127.0.0.1:" + port + "/Services/");
        System.out.println("started: " + launch.getComponent().getClassName());
        System.out.println("title: " + ((TextView) home.findViewById(R.id.toolbar_title)).getText());
        System.out.println("selected: " + ((TextView) home.findViewById(R.id.selected_textView)).getText());
        CircleLayout circle = home.findViewById(R.id.circle_layout);
        for (int i = 0; i < circle.getChildCount(); i++) {
            System.out.println("circle item " + (i + 1) + ": " + ((CircleImageView) circle.getChildAt(i)).getName());
        }
        for (int frame : new int[] {R.id.frm_super, R.id.frm_job, R.id.frm_Pegiri}) {
            View label = ((ViewGroup) home.findViewById(frame)).getChildAt(0);
            System.out.println("shortcut: " + ((TextView) label).getText());
        }
    }
}
