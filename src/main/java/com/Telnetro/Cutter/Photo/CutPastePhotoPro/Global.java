/*
 * Holds, for the whole process, the state that screens share through getApplicationContext(): the
 * image and background bitmaps passed between screens, and drawing settings for stroke, eraser,
 * feather, colour and opacity with fixed starting values. These values live only in memory and
 * return to the defaults when the process restarts. onCreate also creates the AppOpenManager.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.android.gms.ads.p;

public class Global extends Application {

    /**
     * Both start null; CropActivity replaces imageBitmap and Crop_background replaces
     * backgroundBitmap with their cropped results.
     */
    private Bitmap backgroundBitmap, imageBitmap;
    private float strokeWidth=100F;
    private float eraserWidth=50F;
    private float featherRadius=50F;
    private int strokeColor=Color.RED;
    private int opacity=0;

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public float getFeatherRadius() {
        return featherRadius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getOpacity() {
        return opacity;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }


    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public void setImageUri(Uri imageUri) {
    }

    public void setFeatherRadius(float featherRadius) {
        this.featherRadius = featherRadius;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setOpacity(int opacity) {
         this.opacity = opacity;
    }

    public void setEraserWidth(float eraserWidth) {
        this.eraserWidth = eraserWidth;
    }


    // for initialize the Admob
    @Override
    public void onCreate() {
        super.onCreate();
        p.a(this, new com.google.android.gms.ads.b0.c_2() {
            public void a(com.google.android.gms.ads.b0.b_2 initializationStatus) {
            }
        });
        // The manager is not kept in a field; its constructor registers it for activity and
        // process lifecycle callbacks, and that keeps it referenced.
        new AppOpenManager(this);

    }
}
