/*
 * Shows the selected image from Global and, once a background has been cropped, puts Global's
 * background bitmap in the background view. The Background button opens the picker.
 * onActivityResult decodes the answer into Global, starts Crop_background and finishes this
 * screen. When the crop is done, a fresh instance of this screen opens with isBackgroundSet.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.IOException;

/**
 * Shows the image bitmap held in Global, over Global's background bitmap when opened with
 * isBackgroundSet set to true. Background picks an image and opens Crop_background on it, which
 * reopens this screen.
 */
public class SelectedImgActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Request code that matches the Background button's pick in onActivityResult; MainActivity
     * uses 1.
     */
    static final int PICK_BACKGROUND = 2;
    Global globalState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_img);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView text = toolbar.findViewById(R.id.toolbar_title);
        text.setTypeface(Typeface.createFromAsset(getAssets(), "PSL-76.TTF"));
        text.setText("Selected Image");
        globalState = (Global) getApplicationContext();
        ((ImageView) findViewById(R.id.image)).setImageBitmap(globalState.getImageBitmap());
        // False on a direct open and on Up from Crop_background, so the background view keeps its
        // layout content, as CropTest checks.
        if (getIntent().getBooleanExtra("isBackgroundSet", false)) {
            ((ImageView) findViewById(R.id.background)).setImageBitmap(globalState.getBackgroundBitmap());
        }
        findViewById(R.id.btn_background).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_BACKGROUND));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_BACKGROUND || resultCode != RESULT_OK) {
            return;
        }
        try {
            // The background goes into Global before the crop screen starts, because the intent
            // carries no image.
            globalState.setBackgroundBitmap(ImageUtils.getBitmapFromUri(this, data.getData()));
            startActivity(new Intent(this, Crop_background.class));
            // This instance leaves the back stack here; Crop_background opens a new one when it is
            // done, as CropTest checks with isFinishing.
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
