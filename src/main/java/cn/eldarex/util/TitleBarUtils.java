/*
 * Helper that calls release on a view only when it is a TitleBar, so callers need not check the
 * view's type.
 */
package cn.eldarex.util;

import android.view.View;

import cn.eldarex.views.title.TitleBar;

public class TitleBarUtils {

    /**
     * The view may be null, or not a TitleBar: then there is nothing to release.
     */
    public static void release(View view) {
        if (view instanceof TitleBar) {
            ((TitleBar) view).release();
        }
    }
}
