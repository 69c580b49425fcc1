/*
 * Lets the user pick a sleep-timer length from a radio group and stores it through AppPrefs in
 * milliseconds. onCreate binds the views, applies the theme, attaches the recoloring listener and
 * preselects the button matching the stored value. click then saves the selection, asks the static
 * ServicePlayAudio instance, if present, to refresh its timer, posts the formatted duration on
 * EventBus and finishes. Tapping the container instead finishes without saving.
 */
package com.test.volumebooster_v2.screen.settimesleep;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.test.volumebooster_v2.service.playAudio.ServicePlayAudio;
import com.umac.volumebooster.R;

import bus.EventBus;
import events.AppMessage;
import base.HostActivity;
import utils.ActivityTheme;
import utils.AppPrefs;

import java.util.Locale;

public class SetTimeActivity extends HostActivity {

    @BindView(R.id.radioGroup_timer)
    RadioGroup rdgTimer;

    /**
     * Shared by the OK button and the container, both wired through SetTimeActivity_ViewBinding; a
     * view with any other id is ignored.
     */
    @OnClick({R.id.btn_ok, R.id.ll_container})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            // With nothing checked this is -1, so no branch below matches and the stored duration
            // is left as it was.
            int idRdTimer = rdgTimer.getCheckedRadioButtonId();

            if (idRdTimer == R.id.rd_0) {
                AppPrefs.setTimeSleep(0);
            } else if (idRdTimer == R.id.rd_5) {
                AppPrefs.setTimeSleep(5 * 60 * 1000L);
            } else if (idRdTimer == R.id.rd_15) {
                AppPrefs.setTimeSleep(15 * 60 * 1000L);
            } else if (idRdTimer == R.id.rd_30) {
                AppPrefs.setTimeSleep(30 * 60 * 1000L);
            } else if (idRdTimer == R.id.rd_60) {
                AppPrefs.setTimeSleep(60 * 60 * 1000L);
            } else if (idRdTimer == R.id.rd_90) {
                AppPrefs.setTimeSleep(90 * 60 * 1000L);
            }

            // A null static instance skips the refresh, and the new value is still saved and
            // announced.
            ServicePlayAudio servicePlayAudio = ServicePlayAudio.instance;
            if (servicePlayAudio != null) servicePlayAudio.updateSleepTimer(true);

            // Reads the "set time sleep" preference back and works in whole seconds, e.g. 90
            // minutes stored as 5,400,000 ms gives temp 5400, sec 0 and min 90.
            long temp = AppPrefs.prefs.getLong("set time sleep", 0) / 1000;
            long sec = temp % 60;
            long min = temp / 60;
            long hrs;
            String time;
            // Under an hour prints m:ss, so 30 minutes gives "30:00" and 0 gives "0:00"; otherwise
            // h:mm:ss, so min 90 becomes hrs 1, min 30 and "1:30:00".
            if (min < 60) {
                time = String.format(Locale.getDefault(),"%01d:%02d", min, sec);
            } else {
                hrs = min / 60;
                min = min % 60;
                time = String.format(Locale.getDefault(),"%d:%02d:%02d", hrs, min, sec);
            }
            EventBus eventBus = EventBus.getInstance();
            AppMessage message = new AppMessage(5);
            message.text = time;
            eventBus.post(message);
            finish();
        } else if (id == R.id.ll_container){
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time);
        // Must run before rdgTimer is touched, because it fills that field through
        // SetTimeActivity_ViewBinding.
        ButterKnife.bind(this);

        ActivityTheme.apply(this);

        // Attached before the initial check below so that preselecting the stored option also
        // triggers the recoloring.
        rdgTimer.setOnCheckedChangeListener(new TimerCheckedListener(this));
        // Only an exact match with one of the six preset durations preselects a button; any other
        // value leaves the group unchecked.
        long setTime = AppPrefs.prefs.getLong("set time sleep", 0);
        if (setTime == 0) {
            rdgTimer.check(R.id.rd_0);
        } else if (setTime == 5 * 60 * 1000L) {
            rdgTimer.check(R.id.rd_5);
        } else if (setTime == 15 * 60 * 1000L) {
            rdgTimer.check(R.id.rd_15);
        } else if (setTime == 30 * 60 * 1000L) {
            rdgTimer.check(R.id.rd_30);
        } else if (setTime == 60 * 60 * 1000L) {
            rdgTimer.check(R.id.rd_60);
        } else if (setTime == 90 * 60 * 1000L) {
            rdgTimer.check(R.id.rd_90);
        }
    }
}
