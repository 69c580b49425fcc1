/*
 * Holds one list of audio tracks for the whole process through a lazily created singleton, so
 * different screens can share it. The list starts empty.
 */
package com.test.volumebooster_v2.model;

import java.util.ArrayList;
import java.util.List;

public class ListAudioModel {
    private static ListAudioModel instance;
    private List<AudioModel> lstData = new ArrayList<>();

    private ListAudioModel() {
    }

    /**
     * Synchronized so two threads calling at once cannot each see null and build separate
     * instances.
     */
    public static synchronized ListAudioModel getInstance() {
        if (instance == null) {
            instance = new ListAudioModel();
        }
        return instance;
    }

    public List<AudioModel> getLstData() {
        return lstData;
    }

    public void setLstData(List<AudioModel> lstData) {
        this.lstData = lstData;
    }
}
