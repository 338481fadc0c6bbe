/*
 * Set on UserCenterManager by the host; NewsRepository opens its database with this Context.
 */
package cn.zalvovo.usercenter;

import android.content.Context;

/**
 * What the host app gives the user center: its Context, and word of a login or logout.
 */
public interface UserCenterCallback {
    Context getContext();

    void onLogin();

    void onLogout();
}
