/*
 * Turns a content Uri, such as the one a picker returns, into a full-size Bitmap that the
 * activities place in Global.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Decodes the picture that the Uri names, through the context's ContentResolver. A file that
     * is no picture gives null.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) throws IOException {
        // The stream is closed even if decoding fails; a Uri that cannot be opened throws
        // IOException to the caller.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
