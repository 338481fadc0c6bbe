/*
 * Launches the app through AppHarness on a 480 by 800 mdpi configuration with native graphics and
 * waits until the shelf adapter has items. It then prints the texts on screen and writes the decor
 * view, drawn into a bitmap, as a PNG. Native graphics mode is what gives the bitmap real pixels.
 */
package cn.eldarex;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.baguaizhoukang.R;

/**
 * The start command of the README (not part of the test suite): the stand-in server up,
 * MainActivity past its splash, the main screen's texts printed and the screen saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppHarness.launch();
        AppHarness.waitFor(() -> {
            AdapterView<?> shelf = activity.findViewById(R.id.fragment_recommend_grid_up);
            // The shelf may not be inflated yet, so a missing view counts as not ready.
            return shelf != null && shelf.getAdapter().getCount() > 0;
        });
        View root = activity.getWindow().getDecorView();
        // The same 480 by 800 as the qualifiers, so the image matches the configured screen.
        Bitmap screen = AppHarness.draw(root, 480, 800);
        System.out.println("main screen:");
        print(root);
        // The system property "screen" can change the output path; without it the file goes to
        // target/main-screen.png.
        String file = System.getProperty("screen", "target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void print(View view) {
        // Only what the screen shows: not the pages of the other tabs, kept beside it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews are skipped; the walk is depth-first in child order, so texts print in
        // view-tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
