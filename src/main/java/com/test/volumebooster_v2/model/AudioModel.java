/*
 * A plain mutable record of one audio track's metadata: ids, title, album, artist, size, a data
 * string, duration and an image URI string. Values are set one by one through the setters, and
 * nothing checks them or ties them to each other. Until a setter runs, the object-typed fields are
 * null and size and duration are zero. It implements Serializable, and every field is a String, a
 * boxed Long or a primitive.
 */
package com.test.volumebooster_v2.model;

import java.io.Serializable;

public class AudioModel implements Serializable {
    /**
     * Boxed Long rather than long, so this id and idAlbum can be null when unset, while duration
     * cannot.
     */
    private Long id;
    private String title;
    private String album;
    private String artist;
    private float size;
    private String data;
    private long duration;
    private String uriImage;
    private Long idAlbum;

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public String getData() {
        return data;
    }

    public long getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public Long getIdAlbum() {
        return idAlbum;
    }

    public float getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getUriImage() {
        return uriImage;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdAlbum(Long idAlbum) {
        this.idAlbum = idAlbum;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUriImage(String uriImage) {
        this.uriImage = uriImage;
    }
}
