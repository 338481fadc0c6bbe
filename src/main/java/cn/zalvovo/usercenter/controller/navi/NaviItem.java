/*
 * Immutable navi bar entry whose tag comes from a counter shared by all instances.
 */
package cn.zalvovo.usercenter.controller.navi;

import android.view.View;

/**
 * What the navi bar shows for one pushed page: its title and an optional view on the right. The
 * tag names the page's fragment, so each item gets its own.
 */
public class NaviItem {
    private static int count = 0;
    private final String title;
    private final View rightView;
    private final int type;
    private final String tag;

    public NaviItem(String title, View rightView, int type) {
        this.title = title;
        this.rightView = rightView;
        this.type = type;
        // The static counter makes the tags navi_1, navi_2 and so on in creation order, never
        // repeating while the process lives.
        this.tag = "navi_" + (++count);
    }

    public NaviItem(String title, int type) {
        this(title, null, type);
    }

    public String getTitle() {
        return title;
    }

    public View getRightView() {
        return rightView;
    }

    public String getTag() {
        return tag;
    }
}
