/*
 * Drives the launcher's home screen and the second menu under Robolectric. The helpers start the
 * home screen from the package's launch intent and read its selected-item label. They also feed
 * raw touch events to the circle, idling the main looper so that its turn animation ends. Route
 * tables pair each item or button with the screen and FragmentEnum it must start. assertStarted
 * takes the next started intent, checks it, starts that screen and checks that nothing else was
 * started.
 */
package com.alrador;

import static com.alrador.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.alrador.actitvity.ComplaintActivity;
import com.alrador.actitvity.ComplaintActivity2;
import com.alrador.actitvity.ContainerActivity;
import com.alrador.actitvity.FollowActivity;
import com.alrador.actitvity.JobActivity;
import com.alrador.actitvity.NewsActivity;
import com.alrador.actitvity.SampleCircleActivity;
import com.alrador.fragment.ListFragmentCategories;
import com.alrador.main.Global;
import com.szugyi.circlemenu.view.CircleImageView;
import com.szugyi.circlemenu.view.CircleLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The addresses that the home screen's system and pay-slip items must open; the second menu's
     * system button opens a different map address.
     */
    private static final String MAP = "https://www.agri-services.example/promotions/map.htm";
    private static final String PAY_SLIP = "http://203.0.113.10:9090/login.aspx?ReturnUrl=%2f";
    /** The routes that the circle's items and the second menu's buttons share: id, screen, FragmentEnum. */
    private static final Object[][] MENU_ROUTES = {
                {R.id.main_profile_image, NewsActivity.class, null},
                {R.id.main_elec_service_image, ContainerActivity.class, Global.fragmentId.elec_service},
                {R.id.main_action_name_image, multimedia.class, null},
                {R.id.main_essential_numbers_image, ContainerActivity.class, Global.fragmentId.essential_numbers},
                {R.id.main_assistance_image, ContainerActivity.class, Global.fragmentId.assistance},
                {R.id.main_complaint_menu, ContainerActivity.class, Global.fragmentId.profile},
    };

    @Before
    public void pointAtStandIn() throws Exception {
        TestSupport.pointAtStandIn();
    }

    /**
     * Starting from the launch intent checks that the package's launcher is the home screen; the
     * result is used as a SampleCircleActivity, so any other launcher activity fails here.
     */
    private static SampleCircleActivity home() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.alrador");
        return TestSupport.start(launch);
    }

    private static String label(SampleCircleActivity home) {
        return ((TextView) home.findViewById(R.id.selected_textView)).getText().toString();
    }

    /**
     * The down time and event time are both now, and the coordinates are in the view's own space.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void tap(CircleLayout circle, View child) {
        // A child's left, right, top and bottom are relative to the circle, so this centre is also
        // the point on the circle that must be touched to hit the child.
        float x = (child.getLeft() + child.getRight()) / 2f, y = (child.getTop() + child.getBottom()) / 2f;
        touch(circle, MotionEvent.ACTION_DOWN, x, y);
        touch(circle, MotionEvent.ACTION_UP, x, y);
        // Two seconds of idle time let the turn animation and its listeners finish before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void launcherStartsHomeScreenWithTitleAndSelectedItem() throws Exception {
        SampleCircleActivity home = home();
        assertEquals(" سامانه خدمات مردمی ", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        // The circle holds eight items, and the label starts on the first one, the news item.
        assertEquals(8, ((CircleLayout) home.findViewById(R.id.circle_layout)).getChildCount());
        assertEquals("اخبار", label(home));
    }

    @Test
    public void circlePlacesItemsTurnsTappedItemToFirstPositionAndFiresListenersInOrder() throws Exception {
        final SampleCircleActivity home = home();
        CircleLayout circle = home.findViewById(R.id.circle_layout);
        float cx = circle.getWidth() / 2f, cy = circle.getHeight() / 2f;
        View first = circle.getChildAt(0), third = circle.getChildAt(2);
        // The first child stands at the first position (South); eight items stand 45 degrees apart.
        assertEquals(cx, (first.getLeft() + first.getRight()) / 2f, 1);
        assertTrue((first.getTop() + first.getBottom()) / 2f > cy);
        // With 45 degrees between items, the third item is two steps, or 90 degrees, round from
        // South. That puts it due West: left of the centre, at the centre's height within 1 pixel.
        assertTrue((third.getLeft() + third.getRight()) / 2f < cx);
        assertEquals(cy, (third.getTop() + third.getBottom()) / 2f, 1);

        final List<String> events = new ArrayList<>();
        // The wrappers record each event and still pass selection and rotation end on to home,
        // whose label the checks read.
        circle.setOnItemSelectedListener(view -> {
            events.add("selected " + ((CircleImageView) view).getName());
            home.onItemSelected(view);
        });
        circle.setOnRotationFinishedListener(view -> {
            home.onRotationFinished(view);
            // Checked after home.onRotationFinished has run, so the spin it starts on the item is
            // seen here.
            boolean spins = view.getAnimation() instanceof RotateAnimation;
            events.add("finished " + ((CircleImageView) view).getName() + (spins ? " spinning" : ""));
        });
        circle.setOnItemClickListener(view -> events.add("click " + ((CircleImageView) view).getName()));

        // Tapping an item that is not selected turns the circle instead of clicking. Selection is
        // reported before rotation end, and no click is recorded.
        tap(circle, third);
        assertEquals(third, circle.getSelectedItem());
        assertEquals("چند رسانه ایی", label(home));
        assertEquals(events.get(events.size() - 2), "selected چند رسانه ایی");
        assertEquals(events.get(events.size() - 1), "finished چند رسانه ایی spinning");
        assertTrue(events.stream().noneMatch(e -> e.startsWith("click")));
        // A fresh layout pass places the items by the new angle, so the third item now stands
        // South, below the centre.
        circle.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((third.getTop() + third.getBottom()) / 2f > cy);

        // A tap on the item that is already selected counts as a click.
        tap(circle, third);
        assertEquals("click چند رسانه ایی", events.get(events.size() - 1));

        // A quarter-turn drag selects another item, and the label and the spin follow it.
        float r = (third.getTop() + third.getBottom()) / 2f - cy;
        // r is the distance from the centre to the third item, now at South. The drag starts
        // there, passes the point 45 degrees round (0.7 is about cos 45) and ends at West, a
        // 90-degree turn.
        touch(circle, MotionEvent.ACTION_DOWN, cx, cy + r);
        touch(circle, MotionEvent.ACTION_MOVE, cx - r * 0.7f, cy + r * 0.7f);
        touch(circle, MotionEvent.ACTION_MOVE, cx - r, cy);
        touch(circle, MotionEvent.ACTION_UP, cx - r, cy);
        // After release the circle settles on an item. It must differ from the third item and be
        // the one named by both the label and the last event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String name = ((CircleImageView) circle.getSelectedItem()).getName();
        assertTrue(circle.getSelectedItem() != third);
        assertEquals(name, label(home));
        assertEquals("finished " + name + " spinning", events.get(events.size() - 1));
    }

    @Test
    public void addAndRemoveButtonsChangeTheItems() throws Exception {
        SampleCircleActivity home = home();
        CircleLayout circle = home.findViewById(R.id.circle_layout);
        // onAddClick adds one item, the ninth, named after the app. Ten removals on nine items
        // show that removing from an empty circle leaves it empty.
        home.onAddClick(null);
        assertEquals(9, circle.getChildCount());
        assertEquals(home.getString(R.string.app_name), ((CircleImageView) circle.getChildAt(8)).getName());
        for (int i = 0; i < 10; i++) {
            home.onRemoveClick(null);
        }
        assertEquals(0, circle.getChildCount());
    }

    @Test
    public void homeItemsAndFramesOpenTheirScreens() throws Exception {
        SampleCircleActivity home = home();
        CircleLayout circle = home.findViewById(R.id.circle_layout);
        // Both tests start from MENU_ROUTES. The home screen adds its request, job and tracking
        // frames, and the job frame carries FragmentEnum profile.
        List<Object[]> routes = new ArrayList<>(Arrays.asList(MENU_ROUTES));
        routes.add(new Object[] {R.id.frm_super, ComplaintActivity.class, null});
        routes.add(new Object[] {R.id.frm_job, JobActivity.class, Global.fragmentId.profile});
        routes.add(new Object[] {R.id.frm_Pegiri, FollowActivity.class, null});
        for (Object[] route : routes) {
            View item = home.findViewById((Integer) route[0]);
            // Circle items go through onItemClick, as the circle would call it, while frames
            // outside the circle are clicked directly.
            if (item.getParent() == circle) {
                home.onItemClick(item);
            } else {
                item.performClick();
            }
            assertStarted(route);
        }
        // These two items open web addresses, so the check is on the intent's data.
        home.onItemClick(home.findViewById(R.id.main_system));
        assertEquals(MAP, nextStarted().getDataString());
        home.onItemClick(home.findViewById(R.id.main_fish_menu));
        assertEquals(PAY_SLIP, nextStarted().getDataString());
    }

    @Test
    public void secondMenuButtonsOpenTheirScreens() throws Exception {
        // The second menu adds the complaint button that the home screen lacks, and its map button
        // opens a different address from the home screen's.
        ListFragmentCategories menu = Robolectric.buildActivity(ListFragmentCategories.class).setup().get();
        List<Object[]> routes = new ArrayList<>(Arrays.asList(MENU_ROUTES));
        routes.add(new Object[] {R.id.frm_super, ComplaintActivity.class, null});
        routes.add(new Object[] {R.id.frm_Shekayat, ComplaintActivity2.class, null});
        routes.add(new Object[] {R.id.frm_job, JobActivity.class, Global.fragmentId.profile});
        routes.add(new Object[] {R.id.frm_Pegiri, FollowActivity.class, null});
        for (Object[] route : routes) {
            menu.findViewById((Integer) route[0]).performClick();
            assertStarted(route);
        }
        menu.findViewById(R.id.main_system).performClick();
        assertEquals("https://www.portal.example/promotions/map.htm", nextStarted().getDataString());
        menu.findViewById(R.id.main_fish_menu).performClick();
        assertEquals(PAY_SLIP, nextStarted().getDataString());
    }

    /** The next started screen is route[1] with route[2] as its FragmentEnum, and it starts. */
    private static void assertStarted(Object[] route) throws Exception {
        Intent intent = nextStarted();
        assertEquals(((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
        assertEquals(route[2], intent.getSerializableExtra("FragmentEnum"));
        // Starting the target proves that it can be built. The null check after it shows that
        // neither the click nor the start left another started screen behind.
        TestSupport.start(intent);
        assertNull(nextStarted());
    }
}
