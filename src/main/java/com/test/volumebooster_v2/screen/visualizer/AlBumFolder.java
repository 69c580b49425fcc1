package com.test.volumebooster_v2.screen.visualizer;

/**
 * One album of the playlist: lists the album's songs and plays the tapped one.
 */
public class AlBumFolder extends FavoriteFrag {
    /**
     * folder must be a FolderModel; the parent casts it.
     */
    public AlBumFolder(Object folder) {
        super(folder);
    }
}
