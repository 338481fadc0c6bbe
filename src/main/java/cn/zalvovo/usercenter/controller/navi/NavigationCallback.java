/*
 * Two notifications from navigation, both without arguments or return values.
 */
package cn.zalvovo.usercenter.controller.navi;

/**
 * onExit: the stacks ran empty, so the user center should close. onBeforeBack: a back is about to
 * pop a page.
 */
public interface NavigationCallback {
    void onExit();

    void onBeforeBack();
}
