/*
 * Starts MainActivity under Robolectric with a DEFAULT_TAB extra and checks which fragment
 * occupies content_frame. Tabs 0 to 4 map to home, categories, promotions, profile and messages,
 * and an intent with no extra falls back to home. Other tests switch tabs through a new intent, a
 * drawer click and the refresh menu item, and check that the action bar title survives a
 * recreation. Every controller is opened in try-with-resources, so it is closed when its test
 * ends.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.category.ExpandableCategoryFragment;
import com.ixveria.dordetor.messaging.MessagesFragment;
import com.dordetor.core.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app starts through DordetorApp and MainActivity, and MainActivity shows the tab named by
 * DEFAULT_TAB in content_frame.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * chosen tab's fragment is in place before any assertion looks for it.
     */
    private static ActivityController<MainActivity> start(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("DEFAULT_TAB", tab);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Looks the fragment up by container id rather than by tag, so it reports whichever tab is
     * currently shown; the result is null when nothing was added there.
     */
    private static Fragment shownTab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void appStartsThroughDordetorApp() {
        // Robolectric builds the application class the manifest names, so this checks the
        // manifest's application entry.
        assertTrue(RuntimeEnvironment.getApplication() instanceof DordetorApp);
    }

    @Test
    public void homeTabIsTheDefault() {
        // No DEFAULT_TAB extra at all: the activity's own fallback must choose the home fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
            assertTrue(shownTab(c.get()) instanceof HomeWebFragment);
        }
    }

    @Test
    public void tab0ShowsHome() {
        try (ActivityController<MainActivity> c = start(0)) {
            assertTrue(shownTab(c.get()) instanceof HomeWebFragment);
            // Besides the fragment's type, also checks that it was added under the
            // MainActivity.HOME tag.
            assertEquals(MainActivity.HOME, shownTab(c.get()).getTag());
        }
    }

    @Test
    public void tab1ShowsCategories() {
        try (ActivityController<MainActivity> c = start(1)) {
            assertTrue(shownTab(c.get()) instanceof ExpandableCategoryFragment);
        }
    }

    @Test
    public void tab2ShowsPromotions() {
        try (ActivityController<MainActivity> c = start(2)) {
            assertTrue(shownTab(c.get()) instanceof PromotionProductFragment);
        }
    }

    @Test
    public void tab3ShowsProfile() {
        try (ActivityController<MainActivity> c = start(3)) {
            assertTrue(shownTab(c.get()) instanceof MyDordetorProfileFragment);
        }
    }

    @Test
    public void tab4ShowsMessagesToASignedInUser() {
        // Stores login credentials before the activity starts, because the messages tab is only
        // checked here for a signed-in user.
        User.getInstance(null).setUserLoginCredential(RuntimeEnvironment.getApplication(), "buyer1", "secret1", "login-token");
        try (ActivityController<MainActivity> c = start(4)) {
            assertTrue(shownTab(c.get()) instanceof MessagesFragment);
        }
    }

    @Test
    public void newIntentSwitchesTab() {
        try (ActivityController<MainActivity> c = start(0)) {
            // newIntent delivers the intent to the running activity instead of starting a new one;
            // idling the main looper then runs any main-thread work the switch queued, before the
            // check.
            c.newIntent(new Intent(c.get(), MainActivity.class).putExtra("DEFAULT_TAB", 3));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shownTab(c.get()) instanceof MyDordetorProfileFragment);
        }
    }

    @Test
    public void drawerTapToCategoriesTitlesTheTabAndRefreshKeepsItAfterARecreation() {
        try (ActivityController<MainActivity> c = start(3)) {
            MainActivity activity = c.get();
            ListView drawer = activity.findViewById(R.id.navigation_view).findViewById(android.R.id.list);
            shadowOf(drawer).performItemClick(1); // the drawer's Categories row
            shadowOf(Looper.getMainLooper()).idle();
            // title_section2 is the title the categories tab sets on the action bar; the click was
            // made from the profile tab, so the title must change.
            assertEquals(activity.getString(R.string.title_section2), activity.getSupportActionBar().getTitle().toString());
            // the screen is re-created (rotation) on the category tab: it stays the tab shown and titled
            activity = c.recreate().get();
            // After recreate() the local variable holds the new activity instance, and the
            // categories title must still be there with no further click.
            assertEquals(activity.getString(R.string.title_section2), activity.getSupportActionBar().getTitle().toString());
            // Refresh must reload the tab the recreated activity is on, categories, and not fall
            // back to the tab from the launch intent.
            shadowOf(activity).clickMenuItem(R.id.action_refresh);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shownTab(activity) instanceof ExpandableCategoryFragment);
        }
    }

    @Test
    public void toolbarIsTheSupportActionBar() {
        try (ActivityController<MainActivity> c = start(2)) {
            MainActivity activity = c.get();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // setCurrentMenu("PROMOTION") titles the support action bar; the toolbar shows it.
            assertEquals(activity.getString(R.string.title_section5), toolbar.getTitle().toString());
            // The toolbar and the support action bar report the same title, which holds when the
            // toolbar was installed as the action bar.
            assertEquals(toolbar.getTitle(), activity.getSupportActionBar().getTitle());
        }
    }
}
