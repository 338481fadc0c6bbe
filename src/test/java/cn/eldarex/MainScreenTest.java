/*
 * Exercises MainActivity's main screen through AppHarness: the splash, the title bar and the
 * three-tab group, list items opening fragments into R.id.main, back presses to exit, and a retry
 * after a failed load. top, toast and cutNetwork are static so the fragment tests can reuse them.
 * Each test that launches through AppHarness relies on the @After close to destroy its activity
 * before the next test starts.
 */
package cn.eldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.baguaizhoukang.R;
import cn.eldarex.fragment.PeriodicalFragment;
import cn.eldarex.fragment.ReadFragment;
import cn.eldarex.fragment.UserCenterFragment;
import cn.eldarex.views.loadingpage.LoadingPage;
import cn.eldarex.views.tabs.FragmentPagerTabGroup;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void close() {
        AppHarness.close();
    }

    public static Fragment top(MainActivity a) {
        // The fragment now in the R.id.main container, which is the screen on top.
        return a.getSupportFragmentManager().findFragmentById(R.id.main);
    }

    public static String toast() {
        // Reads the message TextView of the latest toast, so a toast must already have been shown
        // in this test.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void pressBack(MainActivity a) {
        // Down and up are both sent, as a real key press sends them.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Points the proxy at a closed port until restored: every request fails as the network does. */
    public static String cutNetwork() throws Exception {
        // Ensures the server has set the proxy properties, so the saved value is the server's
        // port; the caller must put it back, or later tests stay cut off.
        AppHarness.server();
        String port = System.getProperty("http.proxyPort");
        // A ServerSocket on port 0 is opened and closed again, which leaves a free port where
        // nothing listens, so connections through the proxy are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
        }
        return port;
    }

    @Test
    public void launchShowsTitleBarAndTabs_backTwiceExits() {
        MainActivity a = AppHarness.launch();
        assertEquals(View.GONE, a.findViewById(R.id.iv_splash).getVisibility());
        assertTrue(a.findViewById(R.id.title_bar).isShown());
        FragmentPagerTabGroup tabs = a.findViewById(R.id.main_tabgroup);
        ViewGroup bar = tabs.getTabWidgetBar();
        assertEquals(3, bar.getChildCount());
        assertEquals("书架", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("热门", ((TextView) bar.getChildAt(2)).getText().toString());
        AdapterView<?> shelf = a.findViewById(R.id.fragment_recommend_grid_up);
        // Six is the size of the shelf's first page; waiting for it makes sure the first load is
        // done before the tabs are switched.
        AppHarness.waitFor(() -> shelf.getCount() == 6);
        bar.getChildAt(2).performClick();
        // The tab group's child 1 is taken as its ViewPager; clicking the third tab selects page
        // index 2.
        assertEquals(2, ((ViewPager) tabs.getChildAt(1)).getCurrentItem());

        pressBack(a);
        assertEquals("再按一次退出", toast());
        // After 2.1 s of looper time the first press no longer counts, so the next press shows the
        // toast again (count 2) instead of exiting, and only the third, quick press finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        pressBack(a);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        pressBack(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backDuringTheSplashStillLeadsToTheMainScreen() {
        AppHarness.server();
        // Built directly rather than through launch, so that back is pressed while the splash is
        // still up; it is destroyed here because AppHarness.close does not track it.
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        pressBack(started.get());
        AppHarness.waitFor(() -> top(started.get()) != null);
        started.pause().stop().destroy();
    }

    @Test
    public void itemsOpenTheReaderAndAHotBrandItsPeriods() {
        MainActivity a = AppHarness.launch();
        // The shelf, the New list and the download list each open the reader on their first item,
        // and back must return to MainFragment before the next list is tried.
        for (int list : new int[]{R.id.fragment_recommend_grid_up, R.id.lv_new_magazine, R.id.lv_download_list}) {
            AdapterView<?> items = a.findViewById(list);
            AppHarness.waitFor(() -> items.getCount() > 0);
            items.performItemClick(null, 0, 0);
            assertTrue(top(a) instanceof ReadFragment);
            a.onBackPressed();
            assertTrue(top(a) == a.getSupportFragmentManager().findFragmentByTag("MainFragment"));
        }
        AdapterView<?> hot = a.findViewById(R.id.gv_hot_list);
        // Position 1 of the hot grid; its period screen's title must be that brand's name.
        hot.performItemClick(null, 1, 1);
        assertTrue(top(a) instanceof PeriodicalFragment);
        assertEquals("青禾生活", ((TextView) top(a).getView().findViewById(R.id.tv_carton_title)).getText().toString());
    }

    @Test
    public void titleBarOpensTheUserCenter() {
        MainActivity a = AppHarness.launch();
        a.findViewById(R.id.title_bar_user).performClick();
        assertTrue(top(a) instanceof UserCenterFragment);
        // The user center puts a platform fragment, from getFragmentManager, into
        // layout_user_container, so the test waits for it before pressing back.
        AppHarness.waitFor(() -> a.getFragmentManager().findFragmentById(R.id.layout_user_container) != null);
        a.onBackPressed();
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void failedLoadShowsItsMessageAndATapRetries() throws Exception {
        // The port is restored in finally even if the launch or the wait fails, so that the tests
        // run later in the JVM still reach the server.
        String port = cutNetwork();
        MainActivity a;
        LoadingPage page;
        try {
            a = AppHarness.launch();
            ViewGroup container = a.findViewById(R.id.loading_container_recommend);
            page = (LoadingPage) container.getChildAt(0);
            TextView message = page.findViewById(R.id.loading_message);
            AppHarness.waitFor(() -> message.getText().toString().startsWith("网络连接失败"));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // A tap on the failed loading page retries; once the shelf fills, the page is gone from
        // its container.
        page.performClick();
        AdapterView<?> shelf = a.findViewById(R.id.fragment_recommend_grid_up);
        AppHarness.waitFor(() -> shelf.getCount() == 6);
        assertTrue(page.getParent() == null);
    }
}
