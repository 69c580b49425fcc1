/*
 * Shows every VolumeMode in a RecyclerView and redraws the list whenever a ProfileChangedEvent
 * arrives on the app's EventBus. The fragment registers itself as a listener when its view is
 * created and removes itself from the bus's listener list in onDestroy, so events reach it only
 * between those two points.
 */
package com.test.volumebooster_v2.screen.profiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.volumebooster_v2.adapter.ModeProfileAdapter;
import com.umac.volumebooster.R;

import callbacks.ActionCallback;

import bus.EventBus;
import bus.EventListener;

import events.ProfileChangedEvent;

import base.BaseFragment;

import profile.VolumeMode;

import core.Event;

public class FragmentProfile extends BaseFragment implements EventListener {

    @BindView(R.id.rcv_mode_booster)
    RecyclerView rcvMode;
    public ModeProfileAdapter adapter;

    @Override
    public final void onEvent(Event ev) {
        if (ev instanceof ProfileChangedEvent) {
            // Any exception from the refresh is swallowed, including one raised when an event
            // arrives while adapter is still null.
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profiles, container, false);
        ButterKnife.bind(this, rootView);
        EventBus.getInstance().register(this);
        VolumeMode[] modeSet = VolumeMode.values();
        ActionCallback callback = new ActionCallback(this, 4);
        adapter = new ModeProfileAdapter();
        // The adapter lists all modes in their declaration order.
        adapter.modes = modeSet;
        adapter.callback = callback;
        rcvMode.setAdapter(adapter);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        EventBus.getInstance().listeners.remove(this);
        super.onDestroy();
    }
}
