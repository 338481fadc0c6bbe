/*
 * Holds three pager tabs (shelf, new magazines, around) and registers this fragment's callbacks
 * with the user-center module. The root view is inflated once and kept in rootView, so setupTabs
 * and setupCallbacks run only on the first onCreateView of an instance. onDestroy releases the
 * UserCenterManager that setupCallbacks configured.
 */
package cn.eldarex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.baguaizhoukang.R;
import cn.zalvovo.usercenter.UserCenterManager;
import cn.zalvovo.usercenter.controller.magazine.MagazineController;
import cn.zalvovo.usercenter.controller.navi.FragmentNavigator;
import cn.eldarex.reader.base.BaseFragment;
import cn.eldarex.views.tabs.FragmentPagerTabGroup;

public class MainFragment extends BaseFragment {
    private FragmentPagerTabGroup tabGroup;
    private View rootView;

    public MainFragment() {

    }

    private void setupTabs() {
        tabGroup = (FragmentPagerTabGroup) rootView.findViewById(R.id.main_tabgroup);
        tabGroup.setup(1);
        tabGroup.getTabWidgetBar().setAnimDrawable(R.drawable.vpi_tab_focus, true);
        tabGroup.addTab( "MagazineShelfFragment",  ShelfFragment.class, null);
        tabGroup.addTab( "NewMagazineFragment",  NewMagazineFragment.class, null);
        tabGroup.addTab(  "AroundFragment", AroundFragment.class, null);
        // The limit of 4 is above the three tabs added, so no tab falls outside it.
        tabGroup.setPagerOffscreenPageLimit(4);
        tabGroup.setCurrentTab(0);
        // Runs after the tabs are added and needs getActivity, so the fragment must already be
        // attached. That holds here because this is reached from onCreateView.
        setupCallbacks(rootView.getContext());

    }

    private void setupCallbacks(Context context) {
        UserCenterManager.getInstance().setCallback(new UserContextCallback(this, context));

        MagazineController.getInstance().setFragmentManager(getActivity().getSupportFragmentManager());
        MagazineController.getInstance().setBaseUrl("http://magazine.example/");
        // FavoriteCallback and CollectionItemCallback both hold this fragment and open picked
        // items from it.
        MagazineController.getInstance().setListener(new FavoriteCallback(this));


        FragmentNavigator.getInstance().setCollectionListener(new CollectionItemCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If rootView were inflated on every call, each call would add the tabs again and register
        // a new set of callbacks.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, null);
            setupTabs();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the user-center manager that was configured in setupCallbacks, after the base
        // class teardown.
        UserCenterManager.getInstance().release();
    }
}
