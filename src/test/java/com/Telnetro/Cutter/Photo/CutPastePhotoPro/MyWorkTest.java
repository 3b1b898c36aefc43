/*
 * Tests the My Work grid and the single-image screen against a media store kept in memory.
 * MediaStoreProvider is registered under the media authority and runs each query on a SQLite
 * table. The selection and sort order that the grid screen sends therefore decide what it lists.
 * addImage writes a 960x480 PNG and inserts its path. The tests expect only files under
 * background_eraser, in the order added, and check DisplayImage's path extra, sharing, a null
 * cursor and a missing path.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorkTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's media store: a table of images on which it runs the query that it is given. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * A fresh in-memory database for each provider instance, so every test starts with no
         * rows.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Column names match MediaStore's _ID, DATA, DATE_TAKEN and DISPLAY_NAME, so queries
            // that name those constants resolve against this table.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, datetaken INTEGER, _display_name TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The Uri is ignored: every query reads the one images table, and the caller's
            // projection, selection and sort order go straight to SQLite.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the given Uri with the new row id appended; ids count up from 1 in insert
            // order.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups, deletes and updates do nothing here and report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A media store that answers no query, as one that is unavailable does. */
    public static class UnavailableMediaStore extends MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A null cursor is what ContentResolver.query hands back when the provider gives none,
            // and the grid has to cope with it.
            return null;
        }
    }

    private String addImage(String path) throws IOException {
        // 960x480 is large enough that the grid cell has to downsample it; see the width check in
        // the grid test.
        String file = CropTest.writePng(new File(folder.getRoot(), path), 960, 480).getPath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file);
        // Goes through the resolver, so the insert reaches the provider registered under
        // MediaStore.AUTHORITY, the authority that EXTERNAL_CONTENT_URI uses.
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private static void assertBannerLoaded() {
        // The banner's load result arrives through the main looper, so posted callbacks run before
        // the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> heard = ShadowLog.getLogsForTag("admobtest").stream().map(log -> log.msg)
                .collect(Collectors.toList());
        // Exactly one entry means the screen loaded its banner once and heard the result once.
        assertEquals(List.of("Ads Load"), heard);
    }

    @Test
    public void gridListsSavedWorkInOrderAndOpensTheTappedOne() throws IOException {
        // Registered before the activity starts, so its first query reaches this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        String first = addImage("background_eraser/one.png");
        // Lies outside background_eraser, so the count of 2 below proves that the grid left it
        // out.
        addImage("Pictures/two.png");
        String second = addImage("background_eraser/three.png");

        AllIMGGridActivity grid = Robolectric.buildActivity(AllIMGGridActivity.class).setup().get();
        GridView gridView = grid.findViewById(R.id.gridView1);
        ListAdapter adapter = gridView.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals(first, ((GridImage) adapter.getItem(0)).getPath());
        assertEquals(second, ((GridImage) adapter.getItem(1)).getPath());
        Bitmap cell = ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) adapter.getView(1, null, gridView)).getDrawable()).getBitmap();
        // Smaller than the 960-pixel file, which shows that the adapter's sample size took effect.
        assertTrue(cell.getWidth() < 960);

        // Position 1 with id 1 picks the second listed image, three.png.
        gridView.performItemClick(null, 1, 1);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(DisplayImage.class.getName(), open.getComponent().getClassName());
        assertEquals(second, open.getStringExtra("path"));
        assertBannerLoaded();
        shadowOf(grid).clickMenuItem(android.R.id.home);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void imageIsShownAndShared() throws IOException {
        // A 3x2 picture with a red corner, so the shown bitmap can be checked as the whole picture
        // at its own size.
        String path = CropTest.writePng(folder.newFile("work.png"), 3, 2).getPath();
        DisplayImage display = Robolectric.buildActivity(DisplayImage.class,
                new Intent().putExtra("path", path)).setup().get();
        Bitmap shown = CropTest.shownBitmap(display, R.id.img);
        assertEquals(3, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(0, 0));

        shadowOf(display).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The share goes out wrapped in a chooser; the inner ACTION_SEND carries a file: Uri of
        // the same path and some text.
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
        assertBannerLoaded();
        shadowOf(display).clickMenuItem(android.R.id.home);
        assertTrue(display.isFinishing());
    }

    @Test
    public void withoutMediaStoreTheGridOpensEmpty() {
        // Replacing the provider with one that returns null stands in for an unavailable store;
        // the grid must still open, with an empty adapter.
        Robolectric.setupContentProvider(UnavailableMediaStore.class, MediaStore.AUTHORITY);
        AllIMGGridActivity grid = Robolectric.buildActivity(AllIMGGridActivity.class).setup().get();
        assertEquals(0, ((GridView) grid.findViewById(R.id.gridView1)).getAdapter().getCount());
    }

    @Test
    public void withoutPathTheViewStaysEmptyAndNothingIsShared() {
        // No extras at all, so the path is null.
        DisplayImage display = Robolectric.buildActivity(DisplayImage.class).setup().get();
        assertNull(((ImageView) display.findViewById(R.id.img)).getDrawable());
        shadowOf(display).clickMenuItem(R.id.action_share);
        // With no image, sharing starts nothing, not even a chooser.
        assertNull(shadowOf(display).getNextStartedActivity());
    }
}
