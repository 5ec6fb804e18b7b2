/*
 * Checks under Robolectric that each menu, list and page screen shows its bundled content and
 * starts the screens it should. The helpers build a ContainerActivity with a FragmentEnum extra
 * and find the fragment in its placeholder. They also read the last address a WebView loaded and
 * the bundled asset behind it, lay out a ListView so that its rows exist, and click a row by
 * position. Each test clicks rows, takes the started intent through TestSupport.nextStarted and
 * checks its target and extras, and it often starts that screen too.
 */
package com.alrador;

import static com.alrador.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alrador.actitvity.ComplaintActivity;
import com.alrador.actitvity.ComplaintActivity2;
import com.alrador.actitvity.ContainerActivity;
import com.alrador.actitvity.FollowActivity;
import com.alrador.actitvity.JobActivity;
import com.alrador.actitvity.PdfActivity;
import com.alrador.actitvity.ShowAssistanceDetails2Activty;
import com.alrador.actitvity.ShowAssistanceDetailsActivity;
import com.alrador.actitvity.TestActivity;
import com.alrador.actitvity.TestWEbWEieMapActivty;
import com.alrador.actitvity.WatchVideoActivity;
import com.alrador.actitvity.multimedia2;
import com.alrador.adapter.ListViewAdapter;
import com.alrador.fragment.AssistanceFragment;
import com.alrador.fragment.ContactFragment;
import com.alrador.fragment.EcFragment;
import com.alrador.fragment.MessageFragment;
import com.alrador.fragment.NumberFragment;
import com.alrador.fragment.SuperManegerFragment;
import com.alrador.help.WebAppInterface;
import com.alrador.main.Global;
import com.alrador.models.Questions;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void pointAtStandIn() throws Exception {
        TestSupport.pointAtStandIn();
    }

    /**
     * setup() runs the activity through create, start and resume, so its fragment is in place when
     * this returns.
     */
    private static ContainerActivity container(Global.fragmentId id) {
        return Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("FragmentEnum", id)).setup().get();
    }

    /**
     * The fragment each ContainerActivity shows sits in the your_placeholder container; null means
     * none was added.
     */
    private static Fragment shown(ContainerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.your_placeholder);
    }

    /**
     * Robolectric records the last address each WebView loaded; the tests pass it to asset() to
     * read the page.
     */
    private static String loaded(View webView) {
        return shadowOf((WebView) webView).getLastLoadedUrl();
    }

    /** The asset behind a file:///android_asset/ address, which must be bundled. */
    private static String asset(String url) throws Exception {
        String name = url.substring("file:///android_asset/".length());
        // open throws if no asset has that name, which fails the test. The bytes are read as UTF-8
        // so that the Persian text can be searched.
        return new String(RuntimeEnvironment.getApplication().getAssets().open(name).readAllBytes(), "UTF-8");
    }

    private static ListView list(android.app.Activity activity) {
        ListView list = activity.findViewById(R.id.listAssistance);
        // A list has no child views until it is laid out. The 320 by 2000 area is tall enough for
        // every row the tests click, since getChildAt reaches only the rows on screen.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list;
    }

    private static void clickRow(ListView list, int position) {
        // The row's position also serves as its id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void containerShowsTheFragmentOfEachMenu() throws Exception {
        // Each FragmentEnum maps to one fragment. The numbers and e-services pages must load
        // assets with the expected headings, and management shows no fragment.
        assertTrue(shown(container(Global.fragmentId.profile)) instanceof SuperManegerFragment);
        assertTrue(shown(container(Global.fragmentId.assistance)) instanceof AssistanceFragment);
        Fragment numbers = shown(container(Global.fragmentId.essential_numbers));
        assertTrue(numbers instanceof NumberFragment);
        assertTrue(asset(loaded(numbers.getView())).contains("شماره های ضروری"));
        Fragment services = shown(container(Global.fragmentId.elec_service));
        assertTrue(services instanceof EcFragment);
        assertTrue(asset(loaded(services.getView())).contains("خدمات الکترونیک"));
        assertNull(shown(container(Global.fragmentId.management)));
    }

    @Test
    public void deputiesOpenTheirUnitsAndEachUnitItsPageAndNewsTabs() throws Exception {
        ContainerActivity deputies = container(Global.fragmentId.assistance);
        ListView deputyList = (ListView) shown(deputies).getView().findViewById(R.id.listAssistance);
        deputyList.layout(0, 0, 320, 2000);
        // The number of units per deputy, in row order: row d starts submenu d+1, whose list must
        // hold that many units.
        int[] units = {5, 4, 5, 8};
        for (int d = 0; d < units.length; d++) {
            clickRow(deputyList, d);
            Intent submenu = nextStarted();
            assertEquals(String.valueOf(d + 1), submenu.getStringExtra("Submenu"));
            // Starting the submenu and laying out its list gives the unit rows to count and click.
            ListView unitList = list(TestSupport.start(submenu));
            assertEquals(units[d], unitList.getCount());
            for (int u = 0; u < units[d]; u++) {
                clickRow(unitList, u);
                Intent unit = nextStarted();
                assertEquals(ShowAssistanceDetailsActivity.class.getName(), unit.getComponent().getClassName());
                // Each unit's type extra names a bundled page that must exist and contain an h3
                // heading.
                assertTrue(asset("file:///android_asset/" + unit.getStringExtra("type")).contains("<h3>"));
            }
        }

        // This unit is started directly, with a type page and id 4. It must show an introduction
        // tab with that page and a news tab, and selecting the news tab turns the pager to page 1.
        Intent unit = new Intent().putExtra("type", "bagh.html").putExtra("id", "4");
        ShowAssistanceDetailsActivity details = TestSupport.start(unit.setClass(deputies, ShowAssistanceDetailsActivity.class));
        TabLayout tabs = details.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("معرفی", tabs.getTabAt(0).getText());
        assertEquals("اخبار", tabs.getTabAt(1).getText());
        Fragment contact = details.getSupportFragmentManager().getFragments().get(0);
        assertTrue(contact instanceof ContactFragment);
        assertTrue(asset(loaded(contact.getView())).contains("مدیریت امور باغبانی"));
        tabs.getTabAt(1).select();
        assertEquals(1, ((android.support.v4.view.ViewPager) details.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void complaintMenuRowsOpenTheirForms() throws Exception {
        ContainerActivity menu = container(Global.fragmentId.profile);
        ListView rows = (ListView) shown(menu).getView().findViewById(R.id.listAssistance);
        rows.layout(0, 0, 320, 2000);
        // The forms are in the same order as the menu's rows, and each form is also started to
        // check that it builds.
        Class<?>[] forms = {ComplaintActivity.class, ComplaintActivity2.class, FollowActivity.class};
        for (int i = 0; i < forms.length; i++) {
            clickRow(rows, i);
            Intent form = nextStarted();
            assertEquals(forms[i].getName(), form.getComponent().getClassName());
            TestSupport.start(form);
        }
    }

    @Test
    public void multimediaOpensClipListsAndAClipPlaysInTheVideoView() throws Exception {
        ListView menus = list(Robolectric.buildActivity(multimedia.class).setup().get());
        // The number of clips per multimedia menu: menu m opens clip list m+1, which has that many
        // rows.
        int[] clips = {5, 2};
        for (int m = 0; m < clips.length; m++) {
            clickRow(menus, m);
            Intent clipsIntent = nextStarted();
            assertEquals(String.valueOf(m + 1), clipsIntent.getStringExtra("Submenu"));
            assertEquals(clips[m], list(TestSupport.start(clipsIntent)).getCount());
        }
        ListView firstClips = list(Robolectric.buildActivity(multimedia2.class, new Intent().putExtra("Submenu", "1")).setup().get());
        // The fifth clip of the first list. Its address travels in the Submenu extra and ends up
        // as the VideoView's source.
        clickRow(firstClips, 4);
        Intent watch = nextStarted();
        String clip = "https://www.news-portal.example/Uploads/Videos/03-131.mp4";
        assertEquals(clip, watch.getStringExtra("Submenu"));
        WatchVideoActivity player = TestSupport.start(watch);
        assertEquals(clip, shadowOf((VideoView) player.findViewById(R.id.VideoView01)).getVideoURIString());
    }

    @Test
    public void pdfActivityHandsTheAssetOfItsIdToThePdfView() throws Exception {
        // The PDF view copies the asset it is given into the cache before PDFium opens it.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Ids 1 to 35 are opened. Ids 1 to 34 must each leave a cache copy identical to the asset
        // of the same number, and id 35 must leave none.
        for (int id = 1; id <= 35; id++) {
            Robolectric.buildActivity(PdfActivity.class, new Intent().putExtra("id", String.valueOf(id))).setup();
        }
        for (int id = 1; id <= 34; id++) {
            File copy = new File(cache, id + ".pdf-pdfview.pdf");
            // Waits until the copy has content before its bytes are compared.
            TestSupport.waitFor(() -> copy.length() > 0);
            assertEquals(asset("file:///android_asset/" + id + ".pdf"), new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
        }
        assertFalse(new File(cache, "35.pdf-pdfview.pdf").exists());
    }

    @Test
    public void htmlAndListScreensShowTheirContent() throws Exception {
        ShowAssistanceDetails2Activty page = Robolectric.buildActivity(ShowAssistanceDetails2Activty.class,
                new Intent().putExtra("type", "it.html")).setup().get();
        // The type extra names the bundled page this screen loads.
        assertTrue(asset(loaded(page.findViewById(R.id.web_fragment))).contains("اداره آمار و فناوری اطلاعات"));

        ListView groups = list(Robolectric.buildActivity(TestActivity.class).setup().get());
        // There are four groups. The second opens a child list whose second row is Video2 and
        // whose click starts nothing, and the fourth opens an empty list.
        assertEquals(4, groups.getCount());
        clickRow(groups, 1);
        Intent children = nextStarted();
        ListView second = list(TestSupport.start(children));
        assertEquals("Video2", second.getItemAtPosition(1));
        clickRow(second, 1);
        assertNull(nextStarted());
        clickRow(groups, 3);
        assertEquals(0, list(TestSupport.start(nextStarted())).getCount());
    }

    @Test
    public void mapPageScriptOpensTheJobForm() throws Exception {
        TestWEbWEieMapActivty map = Robolectric.buildActivity(TestWEbWEieMapActivty.class).setup().get();
        WebView web = map.findViewById(R.id.web_fragment1);
        // The page must call Android.sendData. The test then calls the registered Android
        // interface itself with job, as the page would, and JobActivity must start.
        assertTrue(asset(loaded(web)).contains("Android.sendData("));
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("Android")).sendData("job");
        assertEquals(JobActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void messageFragmentAndQuestionRowsShowTheirContent() {
        ContainerActivity host = container(Global.fragmentId.action_name);
        // MessageFragment takes its date from the DATE argument; commitNow adds it at once so that
        // its view exists for the check.
        Bundle date = new Bundle();
        date.putString("DATE", "1398/03/12");
        MessageFragment message = new MessageFragment();
        message.setArguments(date);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.your_placeholder, message).commitNow();
        assertTrue(message.getView() != null);

        // A row shows the question id as text, along with the question's title.
        ListViewAdapter adapter = new ListViewAdapter(Arrays.asList(new Questions("7", "سوال هفتم")), host);
        View row = adapter.getView(0, null, null);
        assertEquals("7", ((TextView) row.findViewById(R.id.textViewId)).getText().toString());
        assertEquals("سوال هفتم", ((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
    }

    @Test
    public void globalWaitDialogAlertAndRightToLeft() {
        ContainerActivity host = container(Global.fragmentId.action_name);
        // The wait dialog shows its second text in textDialog, and its decline button dismisses
        // it.
        Dialog wait = Global.showDialogWait(host, "عنوان", "لطفاً صبر کنید");
        assertTrue(wait.isShowing());
        assertEquals("لطفاً صبر کنید", ((TextView) wait.findViewById(R.id.textDialog)).getText().toString());
        wait.findViewById(R.id.declineButton).performClick();
        assertFalse(wait.isShowing());
        assertEquals(wait, ShadowDialog.getLatestDialog());

        // The custom alert is a toast whose view holds the message.
        Global.showCustomAlert(host, "پیام");
        assertEquals("پیام", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassege)).getText().toString());

        // Forcing right-to-left sets the layout direction of the window's decor view.
        Global.forceRTLIfSupported(host);
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.getWindow().getDecorView().getLayoutDirection());
    }
}
