/*
 * Stand-in for the aurora library's toast helper, which can't be had here: one app-wide toast
 * drawn from the layout given to init, its text set in the given TextView.
 */
package org.aurora.library.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {
    private static Context context;
    private static int layoutId;
    private static int textId;

    public static void init(Context context, int layoutId, int textId) {
        ToastHelper.context = context;
        ToastHelper.layoutId = layoutId;
        ToastHelper.textId = textId;
    }

    public static void show(String message) {
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ((TextView) view.findViewById(textId)).setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
