/*
 * Base type every user-center page extends; a subclass builds its NaviItem from the given context.
 */
package cn.zalvovo.usercenter.controller.navi;

import android.app.Fragment;
import android.content.Context;

/**
 * A page of the user center. FragmentNavigator asks it for the navi item shown while it is on top.
 */
public abstract class UserCenterAbsFragment extends Fragment {

    protected abstract NaviItem createNavi(Context context);
}
