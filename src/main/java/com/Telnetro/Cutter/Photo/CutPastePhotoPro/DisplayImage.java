package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DisplayImage extends androidx.appcompat.app.AppCompatActivity {
    ImageView imageView;
    String imagePath;
    private AdView adView;

    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "PSL-76.TTF");
        TextView text = toolbar.findViewById(R.id.toolbar_title);
        text.setTypeface(typeface);
        text.setText(R.string.app_name);
        f adRequest = new f.a_2().d();
        adView = findViewById(R.id.adView);

        // Loading ads into banner
        adView.b(adRequest);
        // Each callback only writes a log line under "admobtest" and leaves the screen unchanged.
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
        imageView = findViewById(R.id.img);
        Intent i = getIntent();
        // Receiving the Data
        if (i.hasExtra("path")) {
            Bitmap image = null;
            try {
                imagePath = i.getStringExtra("path");
                image = ImageUtils.getBitmapFromUri(this,
                        Uri.parse("file://" + imagePath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If decoding threw, the exception was only printed and image is still null, so the
            // view shows no picture.
            imageView.setImageBitmap(image);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.viewimg_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Without a "path" extra there is no image to share.
                if (imagePath == null) {
                    return true;
                }
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Quickie Cam : https://play.google.com/store/apps/details?id=com.example.photocutpaste");
                startActivity(Intent.createChooser(shareIntent, "compatible apps:"));
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        // Items not handled above go to the superclass.
        return super.onOptionsItemSelected(item);

    }
}
