package cn.pridedex.phonemirrorBox;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import box.StandInBox;

/**
 * The host's part of starting the program (Robolectric stands in for the car's Android): starts
 * MainActivity, prints the views that show and writes the screen to target/start.png; then plugs
 * in the stand-in box and writes target/start-box.png. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartExample {

    @Test
    public void start() throws IOException {
        // Stepping through create, start, resume and visible attaches the decor view to a window,
        // so it can be measured and drawn.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .create().start().resume().visible();
        View screen = controller.get().getWindow().getDecorView();
        // The same decor view is reused for both snapshots, so the second shows how plugging in
        // the box changed the page.
        show(screen, "start");

        StandInBox box = new StandInBox("A15HW", "G", "1234");
        box.plugIn();
        show(screen, "start-box");
        box.unplug();
        controller.pause().stop().destroy();
    }

    private static void show(View screen, String name) throws IOException {
        // Measures and lays out again on every call, because the box may have changed the page
        // since the last snapshot. The fixed size matches the bitmap below.
        screen.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 960, 540);
        System.out.println("== " + name);
        print(screen, "");
        Bitmap bitmap = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // FileOutputStream throws if the target directory doesn't exist, so the test relies on it
        // being present.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws Resources.NotFoundException for ids with no resource
                // entry, such as generated ones; those are printed in hex instead.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = Integer.toHexString(view.getId());
            }
        }
        // TextViews also show their current text in quotes, so the dump shows what the screen
        // says.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
