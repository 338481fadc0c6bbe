/*
 * Hosts the user-center module's fragment in its own container layout. Each onCreateView gets that
 * fragment from UserCenterManager and adds it to layout_user_container. This goes through the
 * activity's platform FragmentManager, in a transaction put on the back stack.
 */
package cn.eldarex.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.baguaizhoukang.R;
import cn.zalvovo.usercenter.UserCenterManager;
import cn.eldarex.reader.base.BaseFragment;

public class UserCenterFragment extends BaseFragment {

    public UserCenterFragment() {

    }

    /**
     * 将用户中心fragment添加到布局中
     */
    private void addUserCenterFragment(View v) {

        Fragment mFragment = UserCenterManager.getInstance().getUserCenterFragment();
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The manager supplies the fragment instance, which may still be attached from an earlier
        // view. It is removed in the same transaction before the add, so one instance is not added
        // twice.
        if (mFragment.isAdded()) {
            fragmentTransaction.remove(mFragment);
        }
        fragmentTransaction.add(R.id.layout_user_container, mFragment);
        // The transaction is recorded on the back stack without a name, so pressing Back undoes
        // the add.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v_content = inflater.inflate(R.layout.fragment_usercenter_container, null);
        addUserCenterFragment(v_content);
        return v_content;
    }
}
