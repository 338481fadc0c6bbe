/*
 * Gives the user-center module the context captured when MainFragment registered this callback;
 * the login and logout events do nothing.
 */
package cn.eldarex.fragment;

import android.content.Context;

import cn.zalvovo.usercenter.UserCenterCallback;

class UserContextCallback implements UserCenterCallback {

    final MainFragment owner;
    final Context context;

    UserContextCallback(MainFragment mainFragment, Context context) {
        this.owner = mainFragment;
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }


}
