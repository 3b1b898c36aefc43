/*
 * Pairs an image's media-store id with its file path; the grid adapter reads only the path, to
 * decode each cell.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

/**
 * One media-store image of the My Work grid.
 */
public class GridImage {

    private final long id;
    private final String path;

    public GridImage(long id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
