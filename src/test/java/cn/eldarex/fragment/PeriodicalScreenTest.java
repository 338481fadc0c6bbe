/*
 * Drives the period screen that a hot brand opens: selecting covers, reading and downloading the
 * selected period, collecting, sharing and going back. It reuses MainScreenTest's top, toast and
 * cutNetwork. It expects the first hot brand to have three periods, the second of which has two
 * pages. State carries through a test: a finished download keeps its cover's button disabled, and
 * the collect flag survives closing and reopening the screen.
 */
package cn.eldarex.fragment;

import static cn.eldarex.MainScreenTest.cutNetwork;
import static cn.eldarex.MainScreenTest.toast;
import static cn.eldarex.MainScreenTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.baguaizhoukang.R;
import cn.eldarex.AppHarness;
import cn.eldarex.MainActivity;
import cn.eldarex.util.ShareStorage;

@RunWith(RobolectricTestRunner.class)
public class PeriodicalScreenTest {

    @After
    public void close() {
        AppHarness.close();
    }

    /** Opens the period list of the first hot brand, 山海旅行 with its three periods. */
    private static View open(MainActivity a) {
        AdapterView<?> hot = a.findViewById(R.id.gv_hot_list);
        AppHarness.waitFor(() -> hot.getCount() > 0);
        hot.performItemClick(null, 0, 0);
        View view = top(a).getView();
        Gallery flow = view.findViewById(R.id.fancyCoverFlow);
        // Waits until all three covers are in, one is selected and the read button has its
        // listener, since these come after the periods request.
        AppHarness.waitFor(() -> flow.getCount() == 3 && flow.getSelectedView() != null
                && view.findViewById(R.id.tv_read).hasOnClickListeners());
        return view;
    }

    private static int icon(View view) {
        // Takes the drawable resource that the collect icon was created from, read through its
        // shadow.
        return shadowOf(((ImageView) view.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void coversSelectReadAndDownload() throws Exception {
        MainActivity a = AppHarness.launch();
        View view = open(a);
        Gallery flow = view.findViewById(R.id.fancyCoverFlow);
        TextView download = view.findViewById(R.id.tv_download);
        assertEquals("2024年第1期", ((TextView) flow.getSelectedView().findViewById(R.id.tv_magazine_period)).getText().toString());

        flow.setSelection(1);
        // Runs the looper so the selection listener updates the buttons before they are used.
        AppHarness.idle();
        view.findViewById(R.id.tv_read).performClick();
        ViewPager pager = top(a).getView().findViewById(R.id.vp_read);
        // The period at index 1 has two pages.
        AppHarness.waitFor(() -> pager.getAdapter().getCount() == 2);
        a.onBackPressed();

        assertTrue(download.isEnabled());
        download.performClick();
        AppHarness.waitFor(() -> !download.isEnabled());
        // Download state is kept per period: cover 0 is still enabled, while cover 1, just
        // downloaded, stays disabled.
        flow.setSelection(0);
        AppHarness.idle();
        assertTrue(download.isEnabled());
        flow.setSelection(1);
        AppHarness.idle();
        assertFalse(download.isEnabled());

        String port = cutNetwork();
        try {
            // Cover 2 has not been downloaded, so with the network cut its download must fail and
            // leave the button enabled.
            flow.setSelection(2);
            AppHarness.idle();
            download.performClick();
            AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("下载失败，请重新下载"));
            assertTrue(download.isEnabled());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void collectShareAndBack() {
        MainActivity a = AppHarness.launch();
        View view = open(a);
        assertEquals(R.drawable.icon_collect_normal, icon(view));
        view.findViewById(R.id.iv_collect).performClick();
        assertEquals(R.drawable.icon_collect_select, icon(view));
        // The back button closes the screen, leaving the back stack empty.
        view.findViewById(R.id.back).performClick();
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());

        view = open(a);
        // The collected state survived reopening; a second tap clears it.
        assertEquals(R.drawable.icon_collect_select, icon(view));
        view.findViewById(R.id.iv_collect).performClick();
        assertEquals(R.drawable.icon_collect_normal, icon(view));

        // The share text uses the download URL that the app saves after start, so the test waits
        // until it is stored.
        AppHarness.waitFor(() -> !ShareStorage.getShareRes(a).isEmpty());
        view.findViewById(R.id.iv_share).performClick();
        // Share starts a chooser that carries the actual send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("我在用八卦周刊看杂志，快来下载吧：http://feed.example/app/reader.apk",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
