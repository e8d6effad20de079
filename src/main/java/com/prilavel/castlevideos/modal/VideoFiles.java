/*
 * Keeps one video's values as final strings set once in the constructor, so an instance never
 * changes after creation. Numeric values stay text, and a reader must parse them and allow for
 * null.
 */
package com.prilavel.castlevideos.modal;

/**
 * One video row of the MediaStore, as strings in the order MainActivity and VideoFolderActivity
 * read the cursor: size in bytes, dateAdded in epoch seconds, duration in ms (may be null).
 */
public class VideoFiles {
    private final String id;
    private final String path;
    private final String title;
    private final String fileName;
    private final String size;
    private final String dateAdded;
    private final String duration;
    /**
     * Width and height are strings too, so they need parsing before any aspect ratio can be worked
     * out.
     */
    private final String width;
    private final String height;

    /**
     * All nine parameters share one type, so swapping two arguments still compiles; callers have
     * to keep this exact order.
     */
    public VideoFiles(String id, String path, String title, String fileName, String size, String dateAdded, String duration, String width, String height) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.fileName = fileName;
        this.size = size;
        this.dateAdded = dateAdded;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSize() {
        return size;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getDuration() {
        return duration;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
