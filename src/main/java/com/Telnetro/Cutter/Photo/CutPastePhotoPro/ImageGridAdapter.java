/*
 * Feeds a GridView: each getView call sizes one square view to a third of the screen width and
 * decodes that position's file at a reduced size, so large pictures are not loaded at full
 * resolution. Each file is read twice, first for its bounds only and then for its pixels at the
 * chosen sample size. A recycled view gets its size and picture set again.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the images in list order, one square cell each (three to the screen's width), as pictures
 * downsampled to about the cell's size.
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<GridImage> images;

    public ImageGridAdapter(Context context, ArrayList<GridImage> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int cellSize = context.getResources().getDisplayMetrics().widthPixels / 3;
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String path = images.get(position).getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 1080-pixel-wide screen gives 360-pixel cells, and a 4000x3000 photo gives
        // 3000/360 = 8, so it decodes at 500x375. max keeps the size at 1 for pictures smaller
        // than a cell and for unreadable files, whose bounds come back as -1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / cellSize);
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
        return imageView;
    }
}
