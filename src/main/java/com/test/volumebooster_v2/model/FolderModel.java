/*
 * Groups audio tracks under a folder name and path. The track list starts empty rather than null,
 * and the getter returns that same list, so callers can add to it in place.
 */
package com.test.volumebooster_v2.model;

import java.util.ArrayList;
import java.util.List;

public class FolderModel {
    private String name;
    private String path;
    private List<AudioModel> lstAudio = new ArrayList<>();

    public List<AudioModel> getLstAudio() {
        return lstAudio;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * Replaces the list reference outright, so a null passed here makes getLstAudio return null.
     */
    public void setLstAudio(List<AudioModel> lstAudio) {
        this.lstAudio = lstAudio;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
