/*
 * Runs the launcher screen and passes the picked photo to the crop screen through the Global
 * application object, not through the intent. onActivityResult decodes the picker's answer into
 * Global and then starts CropActivity. A later launch with isFromCrop reads the bitmap back from
 * Global. PICK_IMAGE ties the picker's answer to the Photo button.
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
 * The launcher screen. Photo picks an image and opens CropActivity on it, My Work opens
 * AllIMGGridActivity and Next opens SelectedImgActivity. Opened with isFromCrop set to true, it
 * shows the crop held in Global.
 */
public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * SelectedImgActivity uses 2 for its own picker, so the two request codes differ.
     */
    static final int PICK_IMAGE = 1;
    Global globalState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView text = toolbar.findViewById(R.id.toolbar_title);
        // The font is loaded from assets each time the screen is created; createFromAsset throws
        // if the asset file is absent.
        text.setTypeface(Typeface.createFromAsset(getAssets(), "PSL-76.TTF"));
        text.setText(R.string.app_name);
        // This cast only works while the manifest names Global as the application class, which
        // LaunchTest checks.
        globalState = (Global) getApplicationContext();
        // Defaults to false, so a plain launch leaves the image view as the layout has it;
        // CropTest shows CropActivity's Next sending true.
        if (getIntent().getBooleanExtra("isFromCrop", false)) {
            ((ImageView) findViewById(R.id.image)).setImageBitmap(globalState.getImageBitmap());
        }
        findViewById(R.id.btn_photo).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.btn_my_work).setOnClickListener(v ->
                startActivity(new Intent(this, AllIMGGridActivity.class)));
        findViewById(R.id.btn_next).setOnClickListener(v ->
                startActivity(new Intent(this, SelectedImgActivity.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or another request's result, returns here and leaves Global unchanged.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK) {
            return;
        }
        try {
            // Stored first, so the bitmap is already in Global when CropActivity starts; the
            // intent carries no image.
            globalState.setImageBitmap(ImageUtils.getBitmapFromUri(this, data.getData()));
            startActivity(new Intent(this, CropActivity.class));
        } catch (IOException e) {
            // On a read failure the screen stays as it is and only a stack trace is logged.
            e.printStackTrace();
        }
    }
}
