/*
 * Crops the bitmap Global holds as backgroundBitmap and returns to SelectedImgActivity. onCreate
 * shows that bitmap in a CropImageView with a free aspect ratio. action_next runs
 * SaveBackgroundTask, which crops on a pool thread behind a non-cancelable progress dialog and
 * writes the crop back to Global's backgroundBitmap and, Base64-encoded, to the "image"
 * preference. Both that save and Up start SelectedImgActivity with the "isBackgroundSet" extra,
 * true after a save and false after Up, and then finish this activity.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;

public class Crop_background extends androidx.appcompat.app.AppCompatActivity {

    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Bitmap croppedBitmap;
    Global globalState;
    CropImageView cropImageView;
    ProgressDialog progressDialog;
    private int aspectX = 10, aspectY = 10;

    /**
     * PNG output ignores the quality argument; Base64 turns each 3 bytes into 4 characters, so a
     * 1,500-byte PNG becomes 2,000 characters before DEFAULT's line breaks. A null bitmap fails at
     * compress.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        Log.d("Image Log:", encodedImage);
        return encodedImage;
    }

    @Override
    public void onBackPressed() {

        // Back goes to the superclass and does not start SelectedImgActivity, so unlike Up it
        // sends no isBackgroundSet extra.
        super.onBackPressed();
        finish();
    }

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because feature requests are refused once content is
        // set.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_crop);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "PSL-76.TTF");
        TextView text = toolbar.findViewById(R.id.toolbar_title);
        text.setTypeface(typeface);
        text.setText("CropActivity Image");

        // CropActivity writes the same "image" key in this "preference" file, so a saved
        // background replaces a crop stored there by that screen.
        preferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
        editor = preferences.edit();
        globalState = (Global) getApplicationContext();

        cropImageView = findViewById(R.id.CropImageView);
        // If Global holds no background yet, the view is given null.
        cropImageView.setImageBitmap(globalState.getBackgroundBitmap());
        cropImageView.setFixedAspectRatio(false);

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.crop_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_next:
                new SaveBackgroundTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return true;

            case android.R.id.home:
                // Up starts SelectedImgActivity with no intent flags and isBackgroundSet false,
                // then finishes, instead of only returning to the previous screen.
                Intent intent = new Intent(Crop_background.this, SelectedImgActivity.class);
                intent.putExtra("isBackgroundSet", false);
                startActivity(intent);
                Crop_background.this.finish();
                break;
            case R.id.action_rotage:

                cropImageView.m(90);

                return true;
            default:
                return super.onOptionsItemSelected(item);

        }

        // This is reached only after the android.R.id.home case breaks out of the switch.
        return super.onOptionsItemSelected(item);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        aspectX = savedInstanceState.getInt("ASPECT_RATIO_X");
        aspectY = savedInstanceState.getInt("ASPECT_RATIO_Y");
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ASPECT_RATIO_X", aspectX);
        outState.putInt("ASPECT_RATIO_Y", aspectY);
    }

    class SaveBackgroundTask extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(Crop_background.this, "", "Please wait...");
            progressDialog.setCancelable(false);

        }

        @SuppressLint("WrongThread")
        @Override
        protected Void doInBackground(Void... params) {

            Log.i("asynk call ", "from");

            DisplayMetrics metrics = new DisplayMetrics();
            Crop_background.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // getCroppedImage is called from doInBackground, so the crop is computed on a pool
            // thread.
            croppedBitmap = cropImageView.getCroppedImage();

            globalState.setBackgroundBitmap(croppedBitmap);


            // Stored as Base64 text because SharedPreferences holds strings, not bitmaps; commit
            // returns only after the write.
            editor.putString("image", encodeBitmap(croppedBitmap));
            editor.commit();

            Log.i("preference set...", "ok");

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A failing dismiss is ignored, so the move to SelectedImgActivity still happens.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
            Intent intent = new Intent(Crop_background.this, SelectedImgActivity.class);
            // true only on this save path; Up sends false.
            intent.putExtra("isBackgroundSet", true);
            startActivity(intent);
            Crop_background.this.finish();

        }
    }

}
