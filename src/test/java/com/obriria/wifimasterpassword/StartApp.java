/*
 * Serves both as a runnable test that starts any declared activity under Robolectric, prints its
 * texts and draws it, and as a helper library other tests call for texts and screenshots. start
 * builds the screen named by the screen property, follows the activities it hands over to, then
 * walks the decor view's text views and saves a PNG through shot. texts and shot are static and
 * only read or draw views, so they work on any activity a caller has set up.
 */
package com.obriria.wifimasterpassword;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric: the launcher, or the declared screen named by -Dscreen=CLASS.
 * Prints the texts on the started screen and writes it to target/screen-NAME.png (README, "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("screen", "com.obriria.wifimasterpassword.main.MainActivity");
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
        // An empty Intent is passed so the screen's getIntent is not null.
        Activity activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // A screen that hands over at once (the launcher on a first start) is followed to the next one.
        while (next != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        for (String text : texts(root)) System.out.println("  " + text);
        System.out.println("Picture: " + shot(activity, activity.getClass().getSimpleName()));
    }

    /** The texts of the shown text views under root, in layout order. */
    public static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Subtrees that are not VISIBLE are skipped entirely, so hidden texts never appear; the
        // walk is depth-first, a parent before its children in child order.
        if (root.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /** Draws the activity's window to target/screen-NAME.png and returns the file. */
    public static File shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps the size positive, because createBitmap rejects a zero width or
        // height, which a view not laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an existing file of the same name is
        // overwritten.
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
