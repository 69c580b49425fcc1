/*
 * Recolors the timer options whenever the checked button changes: the checked one gets
 * color_252681 and every other child gets color_828282.
 */
package com.test.volumebooster_v2.screen.settimesleep;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umac.volumebooster.R;

public final class TimerCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public TimerCheckedListener(SetTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        for (int i = 0; i < this.activity.rdgTimer.getChildCount(); i++) {
            // Every child of the group is cast to RadioButton, so any other view type placed in
            // the group would throw ClassCastException here.
            RadioButton radioButton = (RadioButton) this.activity.rdgTimer.getChildAt(i);
            radioButton.setTextColor(this.activity.getResources().getColor(radioButton.getId() == id ? R.color.color_252681 : R.color.color_828282));
        }
    }
    public final SetTimeActivity activity;
}
