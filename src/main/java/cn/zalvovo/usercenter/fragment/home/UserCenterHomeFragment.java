/*
 * Inflates the root layout, then in onViewCreated finds the navi bar views, wires the back button
 * and detach handling, and points the shared FragmentNavigator at this fragment before asking it
 * to show the function list.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.navi.FragmentNavigator;

/**
 * The user center's root: a navi bar over the function list and the pages pushed over it. Pages
 * live in this fragment's child fragment manager, so leaving the user center takes them along.
 */
public class UserCenterHomeFragment extends Fragment {
    /**
     * Set in onViewCreated and read by HomeNaviListener whenever it redraws the bar.
     */
    TextView titleView;
    ViewGroup rightContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_center_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.user_center_navi_title);
        rightContainer = (ViewGroup) view.findViewById(R.id.user_center_navi_right);
        view.findViewById(R.id.user_center_navi_back).setOnClickListener(new NaviBackListener());
        view.addOnAttachStateChangeListener(new HostDetachListener(this));
        // One object serves as both the stack listener and the navigation callback.
        HomeNaviListener listener = new HomeNaviListener(this);
        FragmentNavigator navigator = FragmentNavigator.getInstance();
        // Manager and listeners are set before showUserFunction so that call already sees them;
        // they are replaced on every new view, because the navigator is a singleton shared across
        // visits.
        navigator.setFragmentManager(getChildFragmentManager());
        navigator.setStackListener(listener);
        navigator.setNavigationCallback(listener);
        navigator.showUserFunction();
    }
}
