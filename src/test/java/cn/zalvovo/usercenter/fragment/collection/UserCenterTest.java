/*
 * Drives the user center through the real main activity under Robolectric. Each test launches the
 * app with AppHarness and taps views by id, and after every tap AppHarness.idle settles the screen
 * before it is read. Pages open inside the user center fragment's child container, so the helpers
 * look there for the page shown. The tests cover opening and leaving from the title bar, how
 * FragmentNavigator's main stack and tag stacks drive the navi title and its right-hand buttons,
 * collecting brands into the picture collection, paging the news list, and keeping a collection
 * across a restart.
 */
package cn.zalvovo.usercenter.fragment.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.eldarex.AppHarness;
import cn.eldarex.MainActivity;
import cn.eldarex.model.HotBrand;
import cn.eldarex.reader.base.BaseFragment;
import cn.eldarex.reader.base.ReadLauncher;
import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.UserCenterManager;
import cn.zalvovo.usercenter.controller.collection.NewsItem;
import cn.zalvovo.usercenter.controller.collection.NewsRepository;
import cn.zalvovo.usercenter.controller.navi.FragmentNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Catalogue;

/**
 * The user center as the main screen's title bar opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = AppHarness.launch();
    }

    @After
    public void stop() {
        AppHarness.close();
    }

    /**
     * Every click is followed by idle, so the fragment work the click starts is done before the
     * next step reads the screen.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        AppHarness.idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the user center and one of its functions; returns the page shown. */
    private Fragment open(int row) {
        tap(R.id.title_bar_user);
        tap(row);
        // The page shown is the fragment the user center's child manager holds in
        // container_content, not one of the activity's own fragments.
        return UserCenterManager.getInstance().getUserCenterFragment().getChildFragmentManager()
                .findFragmentById(R.id.container_content);
    }

    /** Opens a brand's period list as the app's brand lists do, taps collect and goes back. */
    private void tapCollect(int index) {
        Catalogue.Brand b = AppHarness.server().catalogue.brands.get(index);
        HotBrand brand = new HotBrand();
        brand.mid = b.mid;
        brand.brandName = b.brand_name;
        brand.imgUrl = b.img_url;
        // The main fragment is found by the tag MainFragment and must be a BaseFragment for
        // ReadLauncher to host the period list.
        ReadLauncher.openBrand((BaseFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFragment"), brand);
        AppHarness.idle();
        tap(R.id.iv_collect);
        tap(R.id.back);
    }

    @Test
    public void opensFromTitleBarWithItsFunctionsAndBackLeaves() {
        tap(R.id.title_bar_user);
        assertEquals("个人中心", text(R.id.user_center_navi_title));
        assertEquals("收藏列表", text(R.id.user_center_fun_outside_collection));
        tap(R.id.user_center_fun_collection_tabs);
        Fragment page = UserCenterManager.getInstance().getUserCenterFragment().getChildFragmentManager()
                .findFragmentById(R.id.container_content);
        assertTrue(page instanceof UserCenterCollectionFragment);
        assertNotNull(page.getView().findViewById(R.id.main_tabgroup));
        assertEquals("我的收藏", text(R.id.user_center_navi_title));
        // The tabs were opened straight from the function list, so back closes the whole user
        // center and the title bar's user button is there again.
        tap(R.id.user_center_navi_back);
        assertNull(activity.findViewById(R.id.layout_user_container));
        assertNotNull(activity.findViewById(R.id.title_bar_user));
    }

    @Test
    public void aPoppedTagStackLeavesBackInStepWithTheMainStack() {
        open(R.id.user_center_fun_image_collection);
        tap(R.id.user_center_fun_collection_tabs);
        Fragment tabs = UserCenterManager.getInstance().getUserCenterFragment().getChildFragmentManager()
                .findFragmentById(R.id.container_content);
        FragmentNavigator navigator = FragmentNavigator.getInstance();
        // A page is pushed onto the tag stack and the tag is popped again. The check below then
        // shows that the tabs page's own navi bar is back, and it has no right-hand button.
        navigator.pushFragmentToTag(activity, new UserCenterOutsideCollection(), "outside");
        AppHarness.idle();
        navigator.popTag("outside");
        AppHarness.idle();
        ViewGroup right = (ViewGroup) activity.findViewById(R.id.user_center_navi_right);
        assertEquals(0, right.getChildCount());
        // back leaves the collection tabs for the picture collection beneath them, with its "搜索"
        tap(R.id.user_center_navi_back);
        assertFalse(tabs.isAdded());
        assertEquals(1, right.getChildCount());
    }

    @Test
    public void emptyCollectionShowsTheEmptyText() {
        open(R.id.user_center_fun_image_collection);
        // With nothing collected, the none text is shown and the grid is gone rather than empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_center_image_collection_none).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.user_center_image_collection_grid).getVisibility());
    }

    @Test
    public void collectedBrandsShowInTheGridAndOpenTheirPeriodList() {
        // Brand 0 is collected once and brand 1 twice. The second tap takes brand 1 out again, so
        // the grid holds one entry, brand 0.
        tapCollect(0);
        tapCollect(1);
        tapCollect(1);
        open(R.id.user_center_fun_image_collection);
        GridView grid = (GridView) activity.findViewById(R.id.user_center_image_collection_grid);
        assertEquals(1, grid.getAdapter().getCount());
        // A null view with position 0 and id 0 is enough to fire the grid's item listener. It
        // opens brand 0's period list, titled with that brand's name.
        grid.performItemClick(null, 0, 0);
        AppHarness.idle();
        assertEquals(AppHarness.server().catalogue.brands.get(0).brand_name, text(R.id.tv_carton_title));
        // Back on the main screen, the user center opens anew with its functions.
        tap(R.id.back);
        // Reopening after back checks that the user center starts at its function list again, not
        // at the picture collection it last showed.
        tap(R.id.title_bar_user);
        assertEquals("个人中心", text(R.id.user_center_navi_title));
        tap(R.id.user_center_navi_back);
    }

    @Test
    public void listShowsTenAtATimeLoadsMoreAndRefreshes() {
        // Twelve items, ids 1 to 12, make the list longer than one page of ten.
        for (int i = 1; i <= 12; i++) {
            NewsItem item = new NewsItem();
            item.id = i;
            item.title = "第" + i + "刊";
            NewsRepository.addNews(item);
        }
        UserCenterOutsideCollection page = (UserCenterOutsideCollection) open(R.id.user_center_fun_outside_collection);
        assertEquals(10, page.adapter.getItemCount());
        RecyclerView list = page.recyclerView.getRecyclerView();
        // Lays out the whole window at 480 by 800 so the RecyclerView has row views to read. Row 0
        // must hold the newest item, 第12刊.
        AppHarness.draw(activity.getWindow().getDecorView(), 480, 800);
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.user_center_outside_collection_item_title);
        assertEquals("第12刊", first.getText().toString());
        // Scrolling far past the end reaches the last row, which asks for the remaining two items,
        // so the count becomes 12. A refresh then starts again from the first ten.
        list.scrollBy(0, 5000);
        AppHarness.idle();
        assertEquals(12, page.adapter.getItemCount());
        // RefreshListener is built around the page and called directly, as a pull would call it.
        new RefreshListener(page).onRefresh();
        assertEquals(10, page.adapter.getItemCount());
    }

    @Test
    public void collectionOutlivesARestart() {
        tapCollect(2);
        start(); // closes the app and starts it again
        open(R.id.user_center_fun_image_collection);
        GridView grid = (GridView) activity.findViewById(R.id.user_center_image_collection_grid);
        // Collected brands come back as NewsItems whose id is the brand's mid, so after the
        // restart the first grid item must carry brand 2's mid.
        assertEquals(AppHarness.server().catalogue.brands.get(2).mid, ((NewsItem) grid.getAdapter().getItem(0)).id);
    }

    @Test
    public void navigatorStacksDriveTheNaviBar() {
        tap(R.id.title_bar_user);
        FragmentNavigator nav = FragmentNavigator.getInstance();
        ViewGroup right = (ViewGroup) activity.findViewById(R.id.user_center_navi_right);
        UserCenterImageCollection grid = new UserCenterImageCollection();
        // A page pushed onto the main stack sets the title and its one right-hand button. A page
        // pushed to a tag then takes the navi bar over and leaves no right-hand button.
        nav.pushFragment(activity, grid);
        AppHarness.idle();
        assertEquals("我的收藏", text(R.id.user_center_navi_title));
        assertEquals(1, right.getChildCount());
        UserCenterCollectionFragment tabs = new UserCenterCollectionFragment();
        nav.pushFragmentToTag(activity, tabs, "t");
        AppHarness.idle();
        assertEquals(0, right.getChildCount());
        // The tag's only page goes: main's top shows again.
        nav.goBack();
        AppHarness.idle();
        assertFalse(tabs.isAdded());
        assertEquals(1, right.getChildCount());
        UserCenterOutsideCollection list = new UserCenterOutsideCollection();
        nav.pushFragmentToTag(activity, list, "t");
        // Two pages sit on tag t. popTag removes the whole tag stack, both pages, while the grid
        // on the main stack stays added.
        nav.pushFragmentToTag(activity, new UserCenterImageCollection(), "t");
        AppHarness.idle();
        nav.popTag("t");
        AppHarness.idle();
        assertFalse(list.isAdded());
        assertTrue(grid.isAdded());
        // Main's last page goes: the user center closes.
        nav.goBack();
        AppHarness.idle();
        assertNull(activity.findViewById(R.id.layout_user_container));
    }
}
