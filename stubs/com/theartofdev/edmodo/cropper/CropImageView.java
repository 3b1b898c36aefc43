// Stand-in for the Android Image Cropper library (served by no registry here): it holds and shows
// a picture, turns it, and crops it to a window that covers the whole picture (no touch handling).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** The crop window always covers the whole picture, so no ratio is kept. */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
    }

    /** Turns the held picture clockwise by the given degrees. */
    public void m(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The held, turned picture cut to the crop window. */
    public Bitmap getCroppedImage() {
        // A null picture throws here; the real library returns null.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
}
