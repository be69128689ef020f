/*
 * A Song whose title is a folder entry's file name, with its path kept unchanged.
 */
package model;

import media.Song;

/**
 * The song that stands for a folder in the tracks list: its file name and path.
 */
public final class FolderItem extends Song {

    public FolderItem(String name, String path) {
        super(name, path);
    }
}
