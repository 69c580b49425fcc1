package com.test.volumebooster_v2.screen.visualizer;

/**
 * One artist of the playlist: lists the artist's songs and plays the tapped one.
 */
public class ArtistFolder extends FavoriteFrag {
    /**
     * folder must be a FolderModel; the parent casts it.
     */
    public ArtistFolder(Object folder) {
        super(folder);
    }
}
