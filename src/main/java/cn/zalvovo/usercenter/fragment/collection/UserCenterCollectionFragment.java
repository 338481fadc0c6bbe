/*
 * Navigation page for the collection screen, hosting three tabbed pages (news, pics and videos) in
 * a pager tab group. The layout is inflated in onCreateView and the tabs are built in
 * onViewCreated, once the root view containing the tab group exists.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.navi.NaviItem;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;
import cn.eldarex.views.tabs.FragmentPagerTabGroup;

public class UserCenterCollectionFragment extends UserCenterAbsFragment {
    private FragmentPagerTabGroup tabGroup;

    @Override
    protected NaviItem createNavi(Context ctx) {
        return new NaviItem(ctx.getString(R.string.fun_my_collection),
                3);
    }

    /**
     * Needs the inflated root view, because the tab group is looked up by id inside it.
     */
    void initTabs(View rootView) {
        tabGroup = (FragmentPagerTabGroup) rootView.findViewById(R.id.main_tabgroup);
        tabGroup.setup(1);
        tabGroup.getTabWidgetBar().setAnimDrawable(getResources().getDrawable(R.drawable.icon_tag_focus), true);

        tabGroup.addTab("news", NewsFragment.class, null);
        tabGroup.addTab("pics", PicsFragment.class, null);
        tabGroup.addTab("videos", VideosFragment.class, null);

        tabGroup.setPagerOffscreenPageLimit(1);
        // Runs only after the three tabs are added; index 0 is the first one added, news.
        tabGroup.setCurrentTab(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_collection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTabs(view);
    }
}
