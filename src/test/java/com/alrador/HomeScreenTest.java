package com.alrador;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alrador.actitvity.SampleCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherStartsHomeScreenWithTitleAndSelectedItem() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.alrador");
        assertEquals(SampleCircleActivity.class.getName(), launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        AppCompatActivity home = Robolectric.buildActivity(
                (Class<AppCompatActivity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        assertEquals(" سامانه خدمات مردمی ", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("اخبار", ((TextView) home.findViewById(R.id.selected_textView)).getText().toString());
    }
}
