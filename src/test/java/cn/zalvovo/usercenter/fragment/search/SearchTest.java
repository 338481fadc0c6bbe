/*
 * Exercises the search screens the way a user reaches them: main screen, user center, picture
 * collection, then the first right-hand navi button. Loading runs asynchronously, so every step
 * waits with AppHarness.waitFor on a condition, such as a fragment being resumed or an adapter
 * reaching a count. Expected names, tags and ids are read from the catalogue that
 * AppHarness.server serves. The tests cover hot tags and recommended apps, keyword paging ten at a
 * time with refresh, opening a result in the reader, an empty keyword, and requests that fail.
 */
package cn.zalvovo.usercenter.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.eldarex.AppHarness;
import cn.eldarex.MainActivity;
import cn.eldarex.fragment.ReadFragment;
import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.magazine.MagazineController;
import cn.zalvovo.usercenter.controller.magazine.MagazineItem;

import standin.Catalogue;

/**
 * The search screen as the app reaches it: the "搜索" of the picture collection in the user center.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = AppHarness.launch();
    }

    @After
    public void stop() {
        AppHarness.close();
    }

    /** Main screen, user center, picture collection: the page whose navi bar holds "搜索". */
    private void openCollection() {
        activity.findViewById(R.id.title_bar_user).performClick();
        // The function row exists only once the user center has opened, so the click waits for it.
        // The collection page is ready when its navi bar holds a right-hand button.
        AppHarness.waitFor(() -> activity.findViewById(R.id.user_center_fun_image_collection) != null);
        activity.findViewById(R.id.user_center_fun_image_collection).performClick();
        AppHarness.waitFor(() -> ((ViewGroup) activity.findViewById(R.id.user_center_navi_right)).getChildCount() > 0);
    }

    private OutsideSearchFragment openSearch() {
        ((ViewGroup) activity.findViewById(R.id.user_center_navi_right)).getChildAt(0).performClick();
        // Waits until the fragment tagged OutsideSearchFragment is in the activity's own manager
        // and resumed, so its views and adapters can be read.
        AppHarness.waitFor(() -> searchScreen() != null && searchScreen().isResumed());
        return searchScreen();
    }

    private OutsideSearchFragment searchScreen() {
        return (OutsideSearchFragment) activity.getSupportFragmentManager().findFragmentByTag("OutsideSearchFragment");
    }

    /** The newest results screen, once it has started its first search. */
    private SearchResultFragment awaitResults(int count) {
        // Waits until exactly count SearchResultFragments are resumed, then returns the last one
        // in the manager's list. When a second results screen opens over the first, a count of 2
        // picks the new one.
        AppHarness.waitFor(() -> count == activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchResultFragment && f.isResumed()).count());
        SearchResultFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultFragment) {
                last = (SearchResultFragment) f;
            }
        }
        return last;
    }

    private static SwipeRefreshLayout swipe(SearchResultFragment results) {
        // The pull-to-refresh wraps the RecyclerView directly, as SuperRecyclerView builds it, so
        // the RecyclerView's parent is the SwipeRefreshLayout.
        return (SwipeRefreshLayout) results.resultList.getRecyclerView().getParent();
    }

    private static void submit(Fragment screen, String keyword) {
        View root = screen.getView();
        ((android.widget.EditText) root.findViewById(R.id.edt_search)).setText(keyword);
        // The right-hand title button sends whatever keyword is in the text field.
        root.findViewById(R.id.title_container_right).performClick();
    }

    @Test
    public void searchScreenLoadsThenKeywordPagesTenAtATimeRefreshesAndBackLeaves() throws Exception {
        openCollection();
        Catalogue catalogue = AppHarness.server().catalogue;
        OutsideSearchFragment search = openSearch();
        // a second tap on "搜索" keeps the one search screen
        assertTrue(search == openSearch());
        AppHarness.waitFor(() -> search.hotTagAdapter.getCount() == catalogue.hot_tags.size()
                && search.recommendAppAdapter.getCount() == catalogue.apps.size());
        assertEquals(View.GONE, search.loadingLayout.getVisibility());
        assertEquals(catalogue.hot_tags.get(0), search.hotTagAdapter.getItem(0));
        assertEquals(catalogue.apps.get(0).name, search.recommendAppAdapter.getItem(0).getName());

        // "2024" is in every period: ten come first, the end of the list asks for the rest
        int total = catalogue.periods.size();
        // More than ten periods are needed. Otherwise the first page would already hold them all
        // and no second request would be made.
        assertTrue(total > 10);
        submit(search, "2024");
        SearchResultFragment results = awaitResults(1);
        AppHarness.waitFor(() -> results.adapter.getDataCount() == 10 && !swipe(results).isRefreshing());
        // Bringing position 9, the last of the first ten, into view makes the list's end listener
        // ask for more. The rest then arrive, and the last result must match the catalogue's last
        // period.
        results.resultList.getRecyclerView().scrollToPosition(9);
        AppHarness.waitFor(() -> results.adapter.getDataCount() == total);
        assertEquals(catalogue.periods.get(total - 1).mpid, results.results.get(total - 1).getMagazineId());

        // a pull starts again from the first ten
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe(results))).onRefresh();
        AppHarness.waitFor(() -> results.adapter.getDataCount() == 10 && !swipe(results).isRefreshing());
        // After the refresh, the first result is again the catalogue's first period.
        assertEquals(catalogue.periods.get(0).mpid, results.results.get(0).getMagazineId());

        // back leaves the results, then the search screen
        results.getView().findViewById(R.id.title_container_back).performClick();
        AppHarness.waitFor(() -> !results.isAdded());
        search.getView().findViewById(R.id.title_container_back).performClick();
        AppHarness.waitFor(() -> searchScreen() == null);
    }

    @Test
    public void hotTagSearchesTheTagAndResultOpensThePeriodInTheReader() {
        openCollection();
        OutsideSearchFragment search = openSearch();
        AppHarness.waitFor(() -> search.hotTagAdapter.getCount() > 0);
        AdapterView<?> tags = search.getView().findViewById(R.id.outside_search_hottag);
        // A null view at position 0 clicks the first hot tag. Each result must contain that tag in
        // its name or its introduction.
        tags.performItemClick(null, 0, 0);
        SearchResultFragment results = awaitResults(1);
        AppHarness.waitFor(() -> results.adapter.getDataCount() > 0);
        for (MagazineItem found : results.results) {
            assertTrue((found.getName() + found.getIntroduction()).contains(search.hotTagAdapter.getItem(0)));
        }

        AppHarness.waitFor(() -> results.resultList.getRecyclerView().findViewHolderForAdapterPosition(1) != null);
        results.resultList.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHarness.waitFor(() -> reader() != null);
        // The reader receives the period as a serializable argument of the app's own MagazineItem
        // type, not the user center's. Its mpid must match the clicked row's magazine id.
        cn.eldarex.model.MagazineItem period = (cn.eldarex.model.MagazineItem) reader().getArguments()
                .getSerializable(ReadFragment.EXTRA_PERIOD);
        assertEquals(results.results.get(1).getMagazineId(), period.mpid);
    }

    private ReadFragment reader() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReadFragment) {
                return (ReadFragment) f;
            }
        }
        return null;
    }

    @Test
    public void emptyKeywordSendsNothingAndTheResultsScreenSearchesAgain() {
        openCollection();
        OutsideSearchFragment search = openSearch();
        // sent, an empty keyword would match every period
        submit(search, "");
        SearchResultFragment results = awaitResults(1);
        // Waits a fixed second, long enough for any request the empty keyword might have sent to
        // answer. The results must then still be empty and not refreshing.
        long end = System.currentTimeMillis() + 1000;
        AppHarness.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, results.adapter.getDataCount());
        assertFalse(swipe(results).isRefreshing());

        // a keyword typed on the results screen opens its results over it
        submit(results, "2024");
        // The new results screen is the second resumed one, on top of the first.
        SearchResultFragment again = awaitResults(2);
        AppHarness.waitFor(() -> again.adapter.getDataCount() == 10);
    }

    @Test
    public void failedRequestsStillEndTheLoading() {
        openCollection();
        // The magazine controller is pointed at a failing path before the search screen opens, so
        // both the hot-tag load and the keyword search fail. The loading view must still hide and
        // the refresh still stop, with nothing loaded.
        MagazineController.getInstance().setBaseUrl("http://magazine.example/gone/");
        OutsideSearchFragment search = openSearch();
        AppHarness.waitFor(() -> search.loadingLayout.getVisibility() == View.GONE);
        submit(search, "2024");
        SearchResultFragment results = awaitResults(1);
        AppHarness.waitFor(() -> !swipe(results).isRefreshing());
        assertEquals(0, search.hotTagAdapter.getCount() + results.adapter.getDataCount());
    }
}
