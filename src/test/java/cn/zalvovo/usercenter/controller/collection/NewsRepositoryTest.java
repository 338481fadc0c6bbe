/*
 * Checks NewsRepository under Robolectric: items are kept one per id, and query pages through them
 * newest first. Before each test, UserCenterManager gets a callback whose context is the
 * Robolectric application. The helpers add and ids wrap the repository calls, so each assertion
 * reads as a boolean or a list of ids.
 */
package cn.zalvovo.usercenter.controller.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.zalvovo.usercenter.UserCenterCallback;
import cn.zalvovo.usercenter.UserCenterManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsRepositoryTest {

    @Before
    public void hostContext() {
        // Runs before every test. getContext hands back the Robolectric application, and the login
        // and logout hooks do nothing here.
        UserCenterManager.getInstance().setCallback(new UserCenterCallback() {
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            public void onLogin() {
            }

            public void onLogout() {
            }
        });
    }

    /**
     * Builds a NewsItem with only id and title set and returns what addNews answers: true when the
     * item was stored, false for an id already present.
     */
    private static boolean add(int id, String title) {
        NewsItem item = new NewsItem();
        item.id = id;
        item.title = title;
        return NewsRepository.addNews(item);
    }

    private static List<Integer> ids(int offset, int limit) {
        List<Integer> ids = new ArrayList<Integer>();
        for (NewsItem item : NewsRepository.query(offset, limit)) {
            ids.add(item.id);
        }
        return ids;
    }

    @Test
    public void addFindAndRemoveKeepOneItemPerId() {
        // The title mixes Chinese, an apostrophe and double quotes, so it must come back
        // unchanged. The second add of id 7 fails and leaves the first title in place.
        assertTrue(add(7, "它's \"周刊\""));
        assertFalse(add(7, "again"));
        assertEquals("它's \"周刊\"", NewsRepository.findNews(7).title);
        assertNull(NewsRepository.findNews(8));
        assertTrue(NewsRepository.removeNews(7));
        assertFalse(NewsRepository.removeNews(7));
        assertNull(NewsRepository.findNews(7));
    }

    @Test
    public void queryPagesNewestFirstAndLimitZeroReadsTheRest() {
        for (int id = 1; id <= 5; id++) {
            add(id, "t" + id);
        }
        // With ids 1 to 5 added in order, newest first reads 5,4,3,2,1. Offset 0 and limit 2 give
        // 5,4. Offset 4 leaves only 1, whatever the limit. Limit 0 takes everything from the
        // offset, so offset 3 gives 2,1. Offset 5 is past the end and gives nothing.
        assertEquals(Arrays.asList(5, 4), ids(0, 2));
        assertEquals(Arrays.asList(1), ids(4, 2));
        assertEquals(Arrays.asList(5, 4, 3, 2, 1), ids(0, 0));
        assertEquals(Arrays.asList(2, 1), ids(3, 0));
        assertEquals(0, ids(5, 2).size());
    }
}
