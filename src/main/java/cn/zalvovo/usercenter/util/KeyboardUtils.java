/*
 * Static helper around InputMethodManager.
 */
package cn.zalvovo.usercenter.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /** Hides the soft keyboard of the window that holds the view. */
    public static void hideSoftInput(View view) {
        // Uses the given view's own context and window token, so any view in the target window
        // will do.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
