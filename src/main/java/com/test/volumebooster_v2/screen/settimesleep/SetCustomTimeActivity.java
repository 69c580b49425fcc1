/*
 * Lets the user pick hours and minutes as a sleep-timer length, or cancel to store zero. Either
 * button stores the length, pauses any running playback service and refreshes its timer, posts the
 * stored length as formatted text in an AppMessage of type 5, then closes the screen.
 */
package com.test.volumebooster_v2.screen.settimesleep;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.shawnlin.numberpicker.NumberPicker;
import com.test.volumebooster_v2.service.playAudio.ServicePlayAudio;
import com.umac.volumebooster.R;

import base.HostActivity;
import bus.EventBus;
import events.AppMessage;
import utils.AppPrefs;

public class SetCustomTimeActivity extends HostActivity implements View.OnClickListener {

    public NumberPicker hourPicker;
    public NumberPicker minutePicker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_custom_time);

        TextView customTv = findViewById(R.id.custom_tv);
        customTv.setOnClickListener(this);

        hourPicker = findViewById(R.id.set_time_np_hour);
        hourPicker.setOnClickListener(this);

        minutePicker = findViewById(R.id.set_time_np_minute);
        minutePicker.setOnClickListener(this);

        LinearLayout cancelLayout = findViewById(R.id.cancel_layout);
        cancelLayout.setOnClickListener(this);

        AppCompatImageView saveView = findViewById(R.id.save_view);
        saveView.setOnClickListener(this);

        // Only the labels change; onClick still works from each picker's raw integer value.
        hourPicker.setDisplayedValues(getResources().getStringArray(R.array.hour_display));
        minutePicker.setDisplayedValues(getResources().getStringArray(R.array.minute_display));
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        long duration;
        // Example: save with hour 1 and minute 30 gives (60 + 30) * 60 * 1000 = 5,400,000 ms.
        if (i == R.id.cancel_layout) {
            // Cancelling clears the sleep timer
            duration = 0;
        } else if (i == R.id.save_view) {
            // Hours and minutes converted to milliseconds
            duration = ((hourPicker.getValue() * 60) + minutePicker.getValue()) * 60 * 1000;
        } else {
            // Clicks on the pickers or custom_tv reach here and do nothing.
            return;
        }
        // The timer must be set before stopPlaybackAndFinish, which reads its length.
        AppPrefs.setTimeSleep(duration);
        stopPlaybackAndFinish();
    }

    public final void stopPlaybackAndFinish() {
        // The static instance is null when the service is not running; then only the message and
        // finish happen.
        ServicePlayAudio service = ServicePlayAudio.instance;
        if (service != null) {
            service.pause(true);
            service.updateSleepTimer(true);
        }
        // The stored milliseconds become seconds for formatting, so 5,400,000 gives "1:30:00" and
        // 0 gives "00:00".
        String timeString = DateUtils.formatElapsedTime(AppPrefs.prefs.getLong("set time sleep", 0) / 1000);
        AppMessage message = new AppMessage(5);
        message.text = timeString;
        EventBus.getInstance().post(message);
        finish();
    }
}
