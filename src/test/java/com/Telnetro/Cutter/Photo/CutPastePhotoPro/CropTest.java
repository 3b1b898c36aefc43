/*
 * Runs the two pick, crop and show loops end to end. For the main photo the path is MainActivity,
 * CropActivity and MainActivity again; for a background it is SelectedImgActivity, Crop_background
 * and SelectedImgActivity again. Each run writes a 3x2 PNG and answers the picker with its file
 * Uri. It then turns the picture and saves it on the crop screen, and checks Global's bitmap, the
 * saved preference and the reopened screen. Native graphics mode makes bitmaps hold real pixels
 * through decode, rotate and compress.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The same application object that the activities cast, so its bitmaps are exactly what the
     * screens stored.
     */
    private final Global global = (Global) RuntimeEnvironment.getApplication();

    /** Writes a blue PNG whose top-left pixel is red. */
    static File writePng(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // One red pixel at (0,0) lets assertTurnedAndSaved tell which way the picture turned.
        bitmap.setPixel(0, 0, Color.RED);
        // Creates missing folders, because MyWorkTest passes nested paths such as
        // background_eraser/one.png.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static Bitmap shownBitmap(Activity activity, int imageViewId) {
        // Assumes the view holds a BitmapDrawable; with any other drawable the cast throws and the
        // test fails.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageViewId)).getDrawable()).getBitmap();
    }

    /** Taps the button, answers its image request with the file, and returns what it then starts. */
    private static Intent pick(Activity activity, int buttonId, int resultCode, File file) {
        activity.findViewById(buttonId).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The first started activity is the picker request, and it must be taken before the result
        // is fed back.
        Intent request = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // With no file, the result carries no data, as a cancel does; Uri.fromFile gives a file:
        // Uri that the ContentResolver can open.
        shadow.receiveResult(request, resultCode, file == null ? null : new Intent().setData(Uri.fromFile(file)));
        // Whatever the result handler started next, or null if it started nothing.
        return shadow.getNextStartedActivity();
    }

    /** Rotate, then Next; waits for the save and returns the screen that it opens. */
    private static Intent rotateAndSave(Activity crop) throws InterruptedException {
        // Turning first makes the saved result differ in shape from the input.
        shadowOf(crop).clickMenuItem(R.id.action_rotage);
        shadowOf(crop).clickMenuItem(R.id.action_next);
        // Polls up to 1000 times at 10 ms, about ten seconds in all. It sleeps so other threads
        // can progress and idles the main looper so posted work runs. It stops as soon as the crop
        // screen is finishing.
        for (int i = 0; i < 1000 && !crop.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(crop).getNextStartedActivity();
    }

    /** The 3x2 picture turned a quarter clockwise, also saved as a PNG in the "image" preference. */
    private void assertTurnedAndSaved(Bitmap crop) {
        // A 3x2 picture turned clockwise is 2 wide and 3 high, and its red pixel moves from (0,0)
        // to (1,0), the top-right corner.
        assertEquals(2, crop.getWidth());
        assertEquals(3, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(1, 0));
        // The crop is also stored as Base64 text of a PNG under "image" in the "preference" file;
        // only its size is checked after decoding.
        String saved = global.getSharedPreferences("preference", Context.MODE_PRIVATE).getString("image", null);
        byte[] png = Base64.decode(saved, Base64.DEFAULT);
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(2, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
    }

    @Test
    public void pickedPhotoIsTurnedCroppedAndShown() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent crop = pick(main, R.id.btn_photo, Activity.RESULT_OK, writePng(folder.newFile("photo.png"), 3, 2));
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());

        Intent next = rotateAndSave(Robolectric.buildActivity(CropActivity.class, crop).setup().get());
        // Checks Global's bitmap before the reopened screen, so a failure shows whether the save
        // or the display went wrong.
        assertTurnedAndSaved(global.getImageBitmap());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromCrop", false));
        MainActivity shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // assertSame requires the very bitmap held in Global, not a copy.
        assertSame(global.getImageBitmap(), shownBitmap(shown, R.id.image));

        // A CropActivity built with no intent still finishes on Up.
        CropActivity up = Robolectric.buildActivity(CropActivity.class).setup().get();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
    }

    @Test
    public void pickedBackgroundIsTurnedCroppedAndShownBehindTheImage() throws Exception {
        // SelectedImgActivity shows Global's image as soon as it is created, so one is set before
        // it opens.
        global.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        SelectedImgActivity selected = Robolectric.buildActivity(SelectedImgActivity.class).setup().get();
        Intent crop = pick(selected, R.id.btn_background, Activity.RESULT_OK,
                writePng(folder.newFile("background.png"), 3, 2));
        // Picking a background finishes the selected screen at once.
        assertTrue(selected.isFinishing());
        assertEquals(Crop_background.class.getName(), crop.getComponent().getClassName());

        Intent next = rotateAndSave(Robolectric.buildActivity(Crop_background.class, crop).setup().get());
        assertTurnedAndSaved(global.getBackgroundBitmap());
        assertEquals(SelectedImgActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isBackgroundSet", false));
        SelectedImgActivity shown = Robolectric.buildActivity(SelectedImgActivity.class, next).setup().get();
        assertSame(global.getBackgroundBitmap(), shownBitmap(shown, R.id.background));
        assertSame(global.getImageBitmap(), shownBitmap(shown, R.id.image));

        Crop_background up = Robolectric.buildActivity(Crop_background.class).setup().get();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        Intent back = shadowOf(up).getNextStartedActivity();
        // A default of true makes the check fail unless the extra is present and false.
        assertFalse(back.getBooleanExtra("isBackgroundSet", true));
        SelectedImgActivity plain = Robolectric.buildActivity(SelectedImgActivity.class, back).setup().get();
        assertNull(((ImageView) plain.findViewById(R.id.background)).getDrawable());
    }

    @Test
    public void cancelledPickStartsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric creates a new application for each test, so Global starts empty here and any
        // bitmap would have come from this pick.
        assertNull(pick(main, R.id.btn_photo, Activity.RESULT_CANCELED, null));
        assertNull(global.getImageBitmap());
    }
}
