/*
 * Checks the feed end to end. The app's tabs, a brand's period list, the download and the reader
 * are all filled from the server's Catalogue, and then ApiClient's callback contract and its
 * mapping of bad answers to ApiError values are tested. A failed network is made by repointing
 * http.proxyPort at a closed port. The @After reconnect points it back at the server, so every
 * test starts connected. Expected values come from the catalogue rather than from literals, so the
 * assertions follow its contents.
 */
package cn.eldarex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.baguaizhoukang.R;
import cn.eldarex.AppHarness;
import cn.eldarex.MainActivity;
import cn.eldarex.model.AppInfo;
import cn.eldarex.model.MagazineItem;
import cn.eldarex.model.PageData;
import cn.eldarex.util.HotDataStorage;
import cn.eldarex.util.ShareStorage;
import cn.eldarex.views.refresh.SwipeRefreshLayout;
import standin.Catalogue;

/**
 * The feed as the app uses it: MainActivity's tabs, a brand's periods, the reader and the download,
 * all against the stand-in server; then the client's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @After
    public void reconnect() {
        // Also called mid-test to bring the network back after disconnect.
        System.setProperty("http.proxyPort", String.valueOf(AppHarness.server().port()));
    }

    /** Points the app at a port where nothing listens. */
    private static void disconnect() throws Exception {
        // Makes sure server() has set the proxy host; without it the port alone would route
        // nothing through the proxy.
        AppHarness.server();
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    /**
     * Periods of one brand in catalogue order; callers take the last one as that brand's newest.
     */
    private static List<Catalogue.Period> periods(int mid) {
        List<Catalogue.Period> list = new ArrayList<>();
        for (Catalogue.Period p : AppHarness.server().catalogue.periods) {
            if (p.mid == mid) list.add(p);
        }
        return list;
    }

    private static int count(MainActivity a, int id) {
        AdapterView<?> view = a.findViewById(id);
        // -1 tells a missing view or adapter apart from an empty list.
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getCount();
    }

    /** Pages in the reader, or 0 while it is not open. */
    private static int pages(MainActivity a) {
        ViewPager pager = a.findViewById(R.id.vp_read);
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static String loadingText(MainActivity a, int container) {
        TextView message = a.findViewById(container).findViewById(R.id.loading_message);
        // An empty string when the container holds no loading message.
        return message == null ? "" : message.getText().toString();
    }

    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void startStoresTheDownloadUrlAndFillsEveryTab() {
        MainActivity a = AppHarness.launch();
        Catalogue catalogue = AppHarness.server().catalogue;
        // Waits for all three lists, because each tab loads on its own.
        AppHarness.waitFor(() -> count(a, R.id.fragment_recommend_grid_up) == 6 && count(a, R.id.lv_new_magazine) > 0
                && count(a, R.id.gv_hot_list) > 0);
        // At start the app saves app_download_url from the app info in ShareStorage.
        assertEquals(catalogue.app.app_download_url, ShareStorage.getShareRes(a));
        AdapterView<?> shelf = a.findViewById(R.id.fragment_recommend_grid_up);
        for (int i = 0; i < 6; i++) {
            // The first page holds the first six periods in catalogue order, compared by mpid.
            assertEquals(catalogue.periods.get(i).mpid, ((MagazineItem) shelf.getAdapter().getItem(i)).mpid);
        }
        // the New tab lists each brand's newest period; Around shows the brands over every period
        AdapterView<?> news = a.findViewById(R.id.lv_new_magazine);
        assertEquals(catalogue.brands.size(), news.getCount());
        List<Catalogue.Period> ofBrand = periods(catalogue.brands.get(0).mid);
        assertEquals(ofBrand.get(ofBrand.size() - 1).mpid, ((MagazineItem) news.getAdapter().getItem(0)).mpid);
        assertEquals(catalogue.brands.size(), count(a, R.id.gv_hot_list));
        assertEquals(catalogue.periods.size(), count(a, R.id.lv_download_list));
    }

    /** Scrolls the shelf to its end, as the user does to load more. */
    private static void loadMore(SwipeRefreshLayout refresh, View content) {
        // Waits for layout so the scroll has a measured height to stop at; 100000 is past any
        // content height, so it lands at the bottom, and the test then calls onScrollChange itself
        // to run the load-more check.
        AppHarness.waitFor(() -> !content.isLayoutRequested());
        content.scrollTo(0, 100000);
        refresh.onScrollChange(content, 0, 0, 0, 0);
    }

    @Test
    public void shelfLoadsMoreSixAPageUntilNoDataAndRefreshStartsOver() throws Exception {
        MainActivity a = AppHarness.launch();
        AppHarness.waitFor(() -> count(a, R.id.fragment_recommend_grid_up) == 6);
        SwipeRefreshLayout refresh = a.findViewById(R.id.fragment_refresh_layoout);
        View content = (View) a.findViewById(R.id.fragment_recommend_grid_up).getParent();
        loadMore(refresh, content);
        // The second page adds items 6 to 11, so item 11 must be periods.get(11).
        AppHarness.waitFor(() -> count(a, R.id.fragment_recommend_grid_up) == 12);
        AdapterView<?> shelf = a.findViewById(R.id.fragment_recommend_grid_up);
        assertEquals(AppHarness.server().catalogue.periods.get(11).mpid, ((MagazineItem) shelf.getAdapter().getItem(11)).mpid);
        // the last page holds fewer than six, and shows too
        int total = AppHarness.server().catalogue.periods.size();
        loadMore(refresh, content);
        // The third load adds periods.size() - 12 items, fewer than six, and the shelf must still
        // show them all.
        AppHarness.waitFor(() -> count(a, R.id.fragment_recommend_grid_up) == total);

        // past the last page: NO_DATA as a toast, the shelf kept, and loading more possible again
        int toasts = ShadowToast.shownToastCount();
        loadMore(refresh, content);
        AppHarness.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(ApiError.NO_DATA.message, toast());
        assertEquals(total, count(a, R.id.fragment_recommend_grid_up));
        loadMore(refresh, content);
        // A second try past the end toasts again, which shows the no-data state did not block
        // loading more.
        AppHarness.waitFor(() -> ShadowToast.shownToastCount() > toasts + 1);

        // a pull, from the top, clears the shelf and loads the first page again
        content.scrollTo(0, 0);
        // The refresh listener is a private field of the support SwipeRefreshLayout, so it is read
        // by reflection and its onRefresh called as a pull would call it.
        Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // onRefresh clears the shelf at once, before the first page comes back.
        assertEquals(0, count(a, R.id.fragment_recommend_grid_up));
        AppHarness.waitFor(() -> count(a, R.id.fragment_recommend_grid_up) == 6 && !refresh.isRefreshing());
    }

    @Test
    public void newAndAroundShowAFailedLoadsMessageAndATapLoadsAgain() throws Exception {
        // Cut before launch, so the first loads of New and Around fail.
        disconnect();
        MainActivity a = AppHarness.launch();
        int[] containers = {R.id.new_loading_container, R.id.topic_loading_container};
        AppHarness.waitFor(() -> {
            for (int id : containers) {
                if (!loadingText(a, id).contains(ApiError.NET_ERR.message)) return false;
            }
            return true;
        });
        reconnect();
        for (int id : containers) {
            View page = a.findViewById(id).findViewById(R.id.loading_message);
            while (!(page instanceof cn.eldarex.views.loadingpage.LoadingPage)) page = (View) page.getParent();
            page.performClick();
        }
        // Once both retries succeed, the download list fills as well.
        AppHarness.waitFor(() -> count(a, R.id.lv_new_magazine) > 0 && count(a, R.id.gv_hot_list) > 0
                && count(a, R.id.lv_download_list) > 0);
    }

    @Test
    public void aBrandsPeriodDownloadsAndThenReadsWithoutTheNetwork() throws Exception {
        MainActivity a = AppHarness.launch();
        AppHarness.waitFor(() -> count(a, R.id.gv_hot_list) > 0);
        Catalogue.Brand brand = AppHarness.server().catalogue.brands.get(1);
        AdapterView<?> hot = a.findViewById(R.id.gv_hot_list);
        // Position 1 of the hot grid must match brands.get(1), so the grid lists brands in
        // catalogue order.
        hot.performItemClick(null, 1, 1);
        AppHarness.waitFor(() -> count(a, R.id.fancyCoverFlow) > 0);
        AdapterView<?> flow = a.findViewById(R.id.fancyCoverFlow);
        List<Catalogue.Period> ofBrand = periods(brand.mid);
        assertEquals(ofBrand.size(), flow.getCount());
        TextView download = a.findViewById(R.id.tv_download);
        // The download button gets its listener only after the periods have loaded.
        AppHarness.waitFor(download::hasOnClickListeners);
        // The selected cover maps to the brand's period at the same index.
        Catalogue.Period period = ofBrand.get(flow.getSelectedItemPosition());

        // no network: the download fails and can be tried again
        disconnect();
        int toasts = ShadowToast.shownToastCount();
        download.performClick();
        AppHarness.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("下载失败，请重新下载", toast());
        // After a failed download the button stays enabled for another try.
        assertTrue(download.isEnabled());

        reconnect();
        download.performClick();
        // A finished download disables the button and stores the pages in HotDataStorage under the
        // period's mpid.
        AppHarness.waitFor(() -> !download.isEnabled());
        assertTrue(HotDataStorage.getHotData(a, period.mpid).contains(period.pages.get(0)));

        disconnect();
        // With the network cut again, the reader shows every page from the stored copy.
        a.findViewById(R.id.tv_read).performClick();
        AppHarness.waitFor(() -> pages(a) > 0);
        assertEquals(period.pages.size(), pages(a));
    }

    /**
     * Records each hook's argument in call order; onFinish also asserts it runs on the main
     * looper.
     */
    private static final class Call<T> extends ApiCallback<T> {
        final List<Object> seen = new ArrayList<>();

        @Override
        public void onSuccess(Context context, T result) {
            seen.add(result);
        }

        @Override
        public void onError(Context context, ApiError error) {
            seen.add(error);
        }

        @Override
        public void onFinish(Context context, ApiError error) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            seen.add("finish " + error);
        }
    }

    /** What a callback overriding onError saw: the result or error, then the finish. */
    private static <T> List<Object> call(Consumer<ApiCallback<T>> request) {
        Call<T> callback = new Call<>();
        request.accept(callback);
        // Waits for exactly two entries: the result from onSuccess or the error from onError, then
        // the finish.
        AppHarness.waitFor(() -> callback.seen.size() == 2);
        return callback.seen;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void errorsReachEitherHookAndEveryRequestFinishes() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Catalogue.Period period = AppHarness.server().catalogue.periods.get(0);
        List<Object> pages = FeedTest.<List<PageData>>call(cb -> ApiClient.fetchChapters(c, period.mpid, cb));
        // Pages come back in order, so entry 1 holds the period's second page.
        assertEquals(period.pages.get(1), ((List<PageData>) pages.get(0)).get(1).content);
        assertEquals("finish SUCCESS", pages.get(1));
        // Periods of mid 999 give NO_DATA to onError, then onFinish with the same error.
        assertEquals(Arrays.asList(ApiError.NO_DATA, "finish NO_DATA"), FeedTest.<List<MagazineItem>>call(cb -> ApiClient.fetchPeriods(c, 999, cb)));

        final ApiError[] failure = new ApiError[1];
        // This callback overrides onFailure instead of onError, and the error still arrives there.
        ApiClient.fetchChapters(c, 999, new ApiCallback<List<PageData>>() {
            @Override
            public void onSuccess(Context context, List<PageData> result) {
            }

            @Override
            public void onFailure(Context context, ApiError error) {
                failure[0] = error;
            }
        });
        AppHarness.waitFor(() -> failure[0] != null);
        assertEquals(ApiError.NO_DATA, failure[0]);

        disconnect();
        // A refused connection maps to NET_ERR.
        assertEquals(ApiError.NET_ERR, FeedTest.<List<MagazineItem>>call(cb -> ApiClient.fetchNew(c, cb)).get(0));
    }

    @Test
    public void answersNotInTheFeedsFormAreServerErrorsAndCodesAreKept() throws Exception {
        AppHarness.server();
        String[] body = new String[1];
        // A second HttpServer answers every request with whatever body[0] holds; with the proxy
        // pointed at it, each case sets the answer the client gets.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] bytes = body[0].getBytes("UTF-8");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            // HTML is not JSON and maps to SERVER_ERR; code 0 with an array [1] as data does too;
            // code 2 maps to TIME_OUT; the code 9, which the client does not map, falls back to
            // SERVER_ERR.
            String[][] cases = {{"<html></html>", "SERVER_ERR"}, {"{\"code\":0,\"data\":[1]}", "SERVER_ERR"},
                    {"{\"code\":2}", "TIME_OUT"}, {"{\"code\":9}", "SERVER_ERR"}};
            for (String[] each : cases) {
                body[0] = each[0];
                assertEquals(each[0], ApiError.valueOf(each[1]),
                        FeedTest.<AppInfo>call(cb -> ApiClient.getAppInfo(RuntimeEnvironment.getApplication(), cb)).get(0));
            }
        } finally {
            // Stops the second server at once; the @After reconnect points the proxy back at the
            // main server.
            server.stop(0);
        }
    }
}
