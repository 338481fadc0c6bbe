/*
 * Opens the reader on the first shelf item and checks how taps on its ViewPager turn pages and
 * toggle the title bar. tap sends a down and an up at a fraction of the pager's width and then
 * runs the looper. Taps at 0.1 and 0.9 of the width turn back and forward, and a tap at 0.5
 * toggles the title bar. pages reads the page counters from the pager's child views.
 */
package cn.eldarex.fragment;

import static cn.eldarex.MainScreenTest.toast;
import static cn.eldarex.MainScreenTest.top;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.baguaizhoukang.R;
import cn.eldarex.AppHarness;
import cn.eldarex.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ReadScreenTest {

    @After
    public void close() {
        AppHarness.close();
    }

    private static void tap(ViewPager pager, float part) {
        // Down and up share one down time and are 50 ms apart at the same point, so they make a
        // tap, not a drag; y is the vertical middle.
        long time = SystemClock.uptimeMillis();
        float x = pager.getWidth() * part;
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHarness.idle();
    }

    /** "page / total" of every page the pager holds, sorted. */
    private static List<String> pages(ViewPager pager) {
        List<String> pages = new ArrayList<String>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            pages.add(((TextView) page.findViewById(R.id.page_now)).getText() + "/"
                    + ((TextView) page.findViewById(R.id.page_all)).getText());
        }
        // Sorted because the pager's child order need not follow page order.
        Collections.sort(pages);
        return pages;
    }

    @Test
    public void readerTurnsPagesByTapsAndTogglesItsTitleBar() {
        MainActivity a = AppHarness.launch();
        AdapterView<?> shelf = a.findViewById(R.id.fragment_recommend_grid_up);
        AppHarness.waitFor(() -> shelf.getCount() > 0);
        shelf.performItemClick(null, 0, 0);
        View read = top(a).getView();
        ViewPager pager = read.findViewById(R.id.vp_read);
        View titleBar = read.findViewById(R.id.title_bar_layout);
        assertEquals("山海旅行", ((TextView) read.findViewById(R.id.tv_carton_name)).getText().toString());
        // The width must be set before taps can work out coordinates; the two children are the
        // current page and the next one the pager keeps.
        AppHarness.waitFor(() -> pager.getChildCount() == 2 && pager.getWidth() > 0);
        assertEquals("[1/3, 2/3]", pages(pager).toString());

        assertEquals(View.INVISIBLE, titleBar.getVisibility());
        tap(pager, 0.5f);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        tap(pager, 0.5f);
        assertEquals(View.INVISIBLE, titleBar.getVisibility());

        // A back tap on the first page stays there and shows a toast.
        tap(pager, 0.1f);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("已经是第一页了", toast());
        tap(pager, 0.5f);
        tap(pager, 0.9f);
        assertEquals(1, pager.getCurrentItem());
        // Turning a page hides the title bar that the middle tap had shown.
        assertEquals(View.INVISIBLE, titleBar.getVisibility());
        tap(pager, 0.9f);
        assertEquals(2, pager.getCurrentItem());
        // On the last page the pager holds pages 2 and 3.
        AppHarness.waitFor(() -> pages(pager).toString().equals("[2/3, 3/3]"));
        tap(pager, 0.9f);
        // A forward tap on the last page stays there and shows a toast.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("已经是最后一页了", toast());
        tap(pager, 0.1f);
        assertEquals(1, pager.getCurrentItem());

        // The back button pops the reader off the back stack.
        read.findViewById(R.id.back).performClick();
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
    }
}
