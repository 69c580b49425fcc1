/*
 * Holds five per-stream on/off flags (phone, media, notify, alarm, system) and a VolumeMode, and
 * is Serializable. The two constructors fill separate parts. The VolumeMode one leaves every flag
 * false. The flags one leaves mProfileType null. Callers that need both must use a setter
 * afterwards.
 */
package com.test.volumebooster_v2.model;

import java.io.Serializable;

import profile.VolumeMode;

public class CheckBooster implements Serializable {
    private boolean isCheckPhone;
    private boolean isCheckMedia;
    private boolean isCheckNotify;
    private boolean isCheckAlarm;
    private boolean isCheckSystem;
    private VolumeMode mProfileType;

    public CheckBooster(VolumeMode mode) {
        this.mProfileType = mode;
    }

    /**
     * Parameter order is phone, media, notify, system, alarm, which differs from the field order
     * (alarm before system), so positional callers must follow this signature.
     */
    public CheckBooster(boolean isCheckPhone, boolean isCheckMedia, boolean isCheckNotify, boolean isCheckSystem, boolean isCheckAlarm) {
        this.isCheckMedia = isCheckMedia;
        this.isCheckPhone = isCheckPhone;
        this.isCheckNotify = isCheckNotify;
        this.isCheckAlarm = isCheckAlarm;
        this.isCheckSystem = isCheckSystem;
    }

    public VolumeMode getmProfileType() {
        return mProfileType;
    }

    public boolean isCheckAlarm() {
        return isCheckAlarm;
    }

    public boolean isCheckMedia() {
        return isCheckMedia;
    }

    public boolean isCheckNotify() {
        return isCheckNotify;
    }

    public boolean isCheckPhone() {
        return isCheckPhone;
    }

    public boolean isCheckSystem() {
        return isCheckSystem;
    }

    public void setCheckAlarm(boolean checkAlarm) {
        isCheckAlarm = checkAlarm;
    }

    public void setCheckMedia(boolean checkMedia) {
        isCheckMedia = checkMedia;
    }

    public void setCheckNotify(boolean checkNotify) {
        isCheckNotify = checkNotify;
    }

    public void setCheckPhone(boolean checkPhone) {
        isCheckPhone = checkPhone;
    }

    public void setCheckSystem(boolean checkSystem) {
        isCheckSystem = checkSystem;
    }

    public void setmProfileType(VolumeMode mProfileType) {
        this.mProfileType = mProfileType;
    }
}
