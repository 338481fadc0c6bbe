/*
 * Singleton holding the host callback and a lazily made UserCenterHomeFragment; release clears
 * both.
 */
package cn.zalvovo.usercenter;

import android.app.Fragment;

import cn.zalvovo.usercenter.fragment.home.UserCenterHomeFragment;

/**
 * Singleton entry to the user center. The same root fragment is returned until release.
 */
public final class UserCenterManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static UserCenterManager instance = new UserCenterManager();
    private UserCenterCallback callback;
    private Fragment userCenterFragment;

    private UserCenterManager() {

    }

    public static UserCenterManager getInstance() {
        return instance;
    }

    public void setCallback(UserCenterCallback callback) {
        this.callback = callback;
    }

    public UserCenterCallback getCallback() {
        return callback;
    }

    public Fragment getUserCenterFragment() {
        if (userCenterFragment == null) {
            userCenterFragment = new UserCenterHomeFragment();
        }
        return userCenterFragment;
    }

    public void release() {
        // From here, getCallback returns null until setCallback runs again, so NewsRepository
        // calls in between throw a NullPointerException.
        userCenterFragment = null;
        callback = null;
    }
}
