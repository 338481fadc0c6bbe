/*
 * Two notifications naming the NaviItem now on top of the stack.
 */
package cn.zalvovo.usercenter.controller.navi;

/**
 * Told which navi item is on top: a newly pushed one, or the one a pop reveals.
 */
public interface StackListener {
    void onItemPushed(NaviItem item);

    void onItemShown(NaviItem item);
}
