/*
 * Lists, as a tappable grid, the device images whose stored path contains "background_eraser", and
 * opens a tapped one in DisplayImage. onCreate sets up the toolbar and a banner ad, then calls
 * loadImages to fill the images list from the media store and hands that same list to
 * ImageGridAdapter. The click listener reads the list by grid position and passes the chosen file
 * path as the "path" extra, so list order and grid order must match.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class AllIMGGridActivity extends androidx.appcompat.app.AppCompatActivity {

    GridView gridView;
    /**
     * Replaced by each loadImages call and shared by reference with the adapter and the click
     * listener; grid position n shows and opens element n.
     */
    ArrayList<GridImage> images;
    ImageGridAdapter adapter;
    private AdView adView;

    /**
     * Queries external-storage images with a LIKE filter on the DATA column, so
     * "%background_eraser%" matches the text anywhere in the path, e.g.
     * ".../Pictures/background_eraser/img1.png". Each row becomes a GridImage of its _ID and path;
     * the "" + prefix turns a null DATA into the string "null" rather than null. No sort order is
     * passed, so rows keep the provider's order.
     */
    @SuppressLint({"NewApi", "InlinedApi"})
    private void loadImages() {
        images = new ArrayList<GridImage>();
        final String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DISPLAY_NAME
        };
        String where = MediaStore.Images.Media.DATA + " like ? ";
        String[] param = {"%background_eraser%"};

        Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, where, param, null);
        if (imagecursor != null) {
            try {
                try {
                    // getCount forces the query to run now, so a failure surfaces here, before any
                    // row is read.
                    imagecursor.getCount();
                } catch (RuntimeException ex) {
                    imagecursor.close();
                    throw ex;
                }
            } catch (Exception e) {
                // The cursor is closed above, so the grid stays empty.
                return;
            }
        }
        // Without a cursor, e.g. when the media store is unavailable, the grid stays empty.
        if (imagecursor == null) {
            return;
        }

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and the list stays empty.
        imagecursor.moveToFirst();
        while (!imagecursor.isAfterLast()) {
            Log.i("data ", "" + imagecursor.getString(imagecursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            images.add(new GridImage(
                    imagecursor.getLong(imagecursor
                            .getColumnIndex(MediaStore.Images.Media._ID)),
                    "" + imagecursor.getString(imagecursor
                            .getColumnIndex(MediaStore.Images.Media.DATA))));
            imagecursor.moveToNext();
        }
        // Closing here leaves the grid intact, because the adapter receives only the copied
        // GridImage list, not the cursor.
        imagecursor.close();

    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_grid);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "PSL-76.TTF");
        TextView text = toolbar.findViewById(R.id.toolbar_title);
        text.setText("My Work");
        text.setTypeface(typeface);

        // Declaring objects
        f adRequest = new f.a_2().d();
        adView = findViewById(R.id.adView);
        adView.b(adRequest);
        // Each callback only writes a log line under "admobtest" and leaves the grid unchanged.
        adView.setAdListener(new com.google.android.gms.ads.c_2() {
            public void A() {
                Log.d("admobtest", "Closed");
            }

            public void C(int errorCode) {
                Log.d("admobtest", "Failed To Load");
            }

            public void I() {
                Log.d("admobtest", "LeftApplication");
            }

            public void K() {
                Log.d("admobtest", "Ads Load");
            }

            public void N() {
                Log.d("admobtest", "Opened");
            }
        });
        // images is null until loadImages assigns it, so this call has to stay above the adapter
        // construction that receives the list.
        loadImages();
        gridView = findViewById(R.id.gridView1);
        adapter = new ImageGridAdapter(getApplicationContext(), images);
        // Set custom adapter to gridview
        gridView.setAdapter(adapter);
        // Implement On Item click listener

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(AllIMGGridActivity.this, DisplayImage.class);
                // position indexes images directly because the adapter was built from that same
                // list; the path is the DATA value copied in loadImages.
                intent.putExtra("path", images.get(position).getPath());
                startActivity(intent);
            }
        });
    }

    /**
     * Up (android.R.id.home) finishes the activity; every item, Up included, still returns the
     * superclass result.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);

    }
}
