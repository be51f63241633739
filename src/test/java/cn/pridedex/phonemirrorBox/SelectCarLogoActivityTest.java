/*
 * Tests the car-logo picker. The grid lists the bundled logos plus an add tile, and a tap stores
 * the logo's path and brand id in SettingsStore. Leaving through back returns the path as the
 * activity result. A decodable cached custom.png adds a leading tile, while an undecodable one is
 * skipped without shifting the brand ids of the tiles after it. The gallery path is followed end
 * to end through ACTION_GET_CONTENT and uCrop, and it must leave a 256×256 picture in the cache.
 */
package cn.pridedex.phonemirrorBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.settings.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SelectCarLogoActivityTest {

    /** The logo tiles, in grid order (spacers and fillers have no click listener). */
    private static List<ImageView> tiles(Activity activity) {
        // Rows are walked top to bottom and cells left to right, so a list index matches the
        // tile's place in the grid.
        List<ImageView> tiles = new ArrayList<>();
        ViewGroup grid = activity.findViewById(R.id.select_car_icon_layout);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View v = row.getChildAt(c);
                if (v instanceof ImageView && v.hasOnClickListeners()) tiles.add((ImageView) v);
            }
        }
        return tiles;
    }

    @Test
    public void listsAssetLogosAndReturnsThePick() {
        SelectCarLogoActivity activity = Robolectric.buildActivity(SelectCarLogoActivity.class).setup().get();
        List<ImageView> tiles = tiles(activity);
        assertEquals(4, tiles.size()); // default, logo1, logo2, add

        // Index 2 is logo2, and its brand id is expected to be 2, matching its index in the list.
        tiles.get(2).performClick();
        assertEquals("CarLogo/logo2.png", SettingsStore.getInstance().getString("CarPlayOEMIconPath", ""));
        assertEquals(2, SettingsStore.getInstance().getInt("CarBrandId", -1));

        // Back must finish with RESULT_OK and hand the chosen path over in the ImagePath extra.
        activity.findViewById(R.id.back).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("CarLogo/logo2.png", shadow.getResultIntent().getStringExtra("ImagePath"));
    }

    @Test
    public void tileAfterAnUnreadablePictureKeepsItsOwnBrand() throws Exception {
        // Makes BitmapFactory return null for bytes that are not an image, so the activity sees
        // the decode fail.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A cached custom picture that can't be decoded: its tile is skipped.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "custom.png"))) {
            out.write("not a picture".getBytes());
        }
        SelectCarLogoActivity activity = Robolectric.buildActivity(SelectCarLogoActivity.class).setup().get();
        // With the unreadable picture skipped, index 1 is still logo1, and its brand id must still
        // be 1.
        tiles(activity).get(1).performClick(); // logo1
        assertEquals("CarLogo/logo1.png", SettingsStore.getInstance().getString("CarPlayOEMIconPath", ""));
        assertEquals(1, SettingsStore.getInstance().getInt("CarBrandId", -1));
    }

    @Test
    public void cropsGalleryPictureTo256Square() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 800×600 picture is not square, so the crop has to change both its shape and its
            // size.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SelectCarLogoActivity activity = Robolectric.buildActivity(SelectCarLogoActivity.class).setup().get();
        List<ImageView> tiles = tiles(activity);
        tiles.get(tiles.size() - 1).performClick(); // the add tile opens the gallery
        ShadowActivity shadow = shadowOf(activity);
        Intent gallery = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        // Hands the picture back as the gallery result, which must lead the activity to start
        // uCrop next.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // Runs the real UCropActivity with the intent the picker built, then feeds its result code
        // and intent back to the picker as the system would.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        File custom = new File(activity.getCacheDir(), "custom.png");
        // For a custom picture the stored path is the absolute path of the cached file rather than
        // an asset path.
        assertEquals(custom.getAbsolutePath(), SettingsStore.getInstance().getString("CarPlayOEMIconPath", ""));
        Bitmap saved = BitmapFactory.decodeFile(custom.getAbsolutePath());
        assertNotNull(saved);
        assertEquals(256, saved.getWidth());
        assertEquals(256, saved.getHeight());
        assertEquals(5, tiles(activity).size()); // the custom picture now leads the grid
    }
}
