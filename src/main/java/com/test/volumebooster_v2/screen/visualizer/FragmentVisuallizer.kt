/*
 * Drives a playback screen that switches between a folder list and a now-playing panel and mirrors
 * the ServicePlayAudio singleton. onCreateView binds the views, registers for EventBus events,
 * restores the shuffle and repeat indicators, wires a FolderAdapter whose taps open sub-fragments
 * or play a track, and starts a one-second progress loop. onResume rechecks the audio-read
 * permission, observes AudioViewModel's list when it is granted, and reapplies the stored panel
 * state. onEvent, updatePlayback and animatePlaylist share playlistVisible and coverAnimator.
 * onDestroyView stops the loop and the rotation, and onDestroy unregisters the listener.
 */
package com.test.volumebooster_v2.screen.visualizer

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import core.Event
import com.test.volumebooster_v2.adapter.FolderAdapter
import com.test.volumebooster_v2.adapter.FolderAdapter.Action
import com.test.volumebooster_v2.model.ListAudioModel
import com.test.volumebooster_v2.screen.settimesleep.SetTimeActivity
import com.test.volumebooster_v2.service.playAudio.ServicePlayAudio
import com.test.volumebooster_v2.widget.CircularImageSeekBar
import com.umac.volumebooster.R
import com.zipoapps.permissions.PermissionUtils
import bus.EventBus
import bus.EventListener
import viewanimator.ViewAnimator
import events.AppMessage
import events.SleepStateEvent
import events.TrackChangedEvent
import base.BaseFragment
import base.HostActivity
import player.AudioViewModel
import player.PermissionRequestItem
import player.SeekBarListener
import utils.AppPrefs
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

class FragmentVisuallizer : BaseFragment(), EventListener {

    @BindView(R.id.progressBar)
    lateinit var mProgressBar: ProgressBar


    @BindView(R.id.recycler_playlist)
    lateinit var rcvAudio: RecyclerView


    @BindView(R.id.iv_playing_cover)
    lateinit var imPlayingCover: CircleImageView


    @BindView(R.id.tv_playing_audio_name)
    lateinit var tvAudioName: TextView

    @BindView(R.id.tv_playing_audio_desc)
    lateinit var tvAudioDes: TextView

    @BindView(R.id.tv_playing_current)
    lateinit var tvPlayingCurrent: TextView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.anim_control_play)
    lateinit var imControlPlay: AppCompatImageView

    @BindView(R.id.iv_control_shuffle)
    lateinit var imShuffle: AppCompatImageView

    @BindView(R.id.iv_control_repeat)
    lateinit var imRepeat: AppCompatImageView

    @BindView(R.id.circle_seekbar)
    lateinit var sbTimeAudio: CircularImageSeekBar

    @BindView(R.id.layout_playlist_container)
    lateinit var llPlayListcontainer: View

    @BindView(R.id.layout_playing_container)
    lateinit var llPlayingcontainer: View

    @BindView(R.id.iv_playlist_chooser)
    lateinit var imPlaylistChooser: AppCompatImageView

    @BindView(R.id.layout_permission_container)
    lateinit var llPermissionContainer: View

    @BindView(R.id.layout_audio_container)
    lateinit var llAudioContainer: View

    @BindView(R.id.tv_time_sleep)
    lateinit var tvTimeSleep: TextView

    @BindView(R.id.ll_time_sleep)
    lateinit var llTimeSleep: View

    /**
     * Holds the last value passed to animatePlaylist. True means the now-playing panel was faded
     * in and the playlist and title faded out; false means the reverse.
     */
    var playlistVisible = false
    val audioItems = ArrayList<Any>()
    /**
     * The adapter receives this same list object as its items.
     */
    val folders = ArrayList<Any>()

    /**
     * Created in onCreateView and used only to repost updateProgress. onDestroyView clears its
     * pending callbacks.
     */
    var progressHandler: Handler? = null

    var adapter: FolderAdapter? = null

    /**
     * The cover rotation that is currently running, if any. It is cancelled before a new rotation
     * starts, when playback stops, when a sleep stop arrives and when the view is destroyed.
     */
    var coverAnimator: ViewAnimator? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_visualizer, container, false)
        ButterKnife.bind(this, view)
        // Unregistered in onDestroy by removing this fragment from the listener list.
        EventBus.getInstance().register(this)

        // Selecting the TextView lets a marquee-ellipsized title scroll.
        tvAudioName.isSelected = true
        // Alpha 1 marks a mode as on and 0.5 as off; the click handler uses the same convention.
        imRepeat.alpha = if (AppPrefs.prefs.getBoolean("repeat_mode", false))
            1f
        else
            0.5f

        imShuffle.alpha = if (AppPrefs.prefs.getBoolean("shuffle_mode", false))
            1f
        else
            0.5f

        try {
            // Any exception is printed and ignored so that view creation continues. updatePlayback
            // itself returns early when no service exists.
            updatePlayback()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When the shared audio list is empty the title shows the no-data text.
        // updatePermissionState sets the same text whenever the permission is granted.
        if (ListAudioModel.getInstance().getLstData().isEmpty()) {
            tvTitle.text = getString(R.string.no_data_audio)
        }

        this.adapter = FolderAdapter().apply {
            this.items = folders
            // The label lets the ACTION_CURRENT branch return early out of this lambda.
            this.onItemClick = click@{ action, folder ->

                when (action) {
                    // Each folder action opens a fragment built from the tapped item, and only
                    // while the fragment is attached to an activity.
                    Action.ACTION_FAVORITE -> {
                        if (getActivity() != null) {
                            val favoriteFrag = FavoriteFrag(folder)
                            enterFragment(favoriteFrag, activity as HostActivity?, true)
                        }
                    }
                    Action.ACTION_ARTIST -> {
                        if (getActivity() != null) {
                            val artistFolder = ArtistFolder(folder)
                            enterFragment(artistFolder, activity as HostActivity?, true)
                        }
                    }
                    Action.ACTION_ALBUM -> {
                        if (getActivity() != null) {
                            val alBumFolder = AlBumFolder(folder)
                            enterFragment(alBumFolder, activity as HostActivity?, true)
                        }
                    }
                    Action.ACTION_CURRENT -> {
                        // Finds the tapped item in the shared audio list by indexOf, which
                        // compares by equals. An item that is not in the list gives -1 and the tap
                        // is ignored. Otherwise the track plays by index and the now-playing panel
                        // is shown. The !! throws if no service exists.
                        if (activity is HostActivity) {
                            val index = ListAudioModel.getInstance().getLstData().indexOf(folder)
                            if (index == -1) {
                                return@click
                            }
                            ServicePlayAudio.instance!!.playAudioAt(index)
                            animatePlaylist(true)
                        }
                    }
                }

            }

        }

        rcvAudio.adapter = adapter


        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // updateProgress can touch views.
        progressHandler = Handler()
        // Starts the once-a-second loop immediately instead of waiting for the first delay.
        updateProgress()
        val service = ServicePlayAudio.instance
        if (service != null) {
            val currentAudio = service.queue.currentAudio
            // When the queue already has a current track, the screen opens on the now-playing
            // panel; otherwise the folder list stays.
            if (currentAudio != null) {
                animatePlaylist(true)
            }
        }


        sbTimeAudio.setOnSeekBarChangeListener(SeekBarListener())

        return view

    }

    override fun onDestroy() {
        EventBus.getInstance().listeners.remove(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Ends the once-a-second refresh and the cover rotation that onCreateView started.
        progressHandler?.removeCallbacksAndMessages(null)
        coverAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The permission can change while the fragment is paused, for example through the grant
        // dialog, so it is rechecked on every resume.
        updatePermissionState()
        // Replays the panel animation for the stored state so the views match playlistVisible
        // again.
        animatePlaylist(playlistVisible)
    }

    @OnClick(
        R.id.anim_control_play, R.id.iv_control_next, R.id.iv_control_prev, R.id.iv_control_shuffle,
        R.id.iv_control_repeat, R.id.btn_allow, R.id.ll_time_sleep, R.id.iv_playlist_chooser
    )
    fun click(view: View) {
        when (view.id) {
            R.id.anim_control_play -> {
                val service = ServicePlayAudio.instance
                if (service != null) {
                    // Play and pause toggle on the service's current state; with no service the
                    // tap does nothing.
                    if (service.isPlaying()) {
                        service.pause()
                    } else {
                        service.play()
                    }
                }
            }
            R.id.iv_control_next -> if (ServicePlayAudio.instance != null) {
                ServicePlayAudio.instance?.next()
            }

            R.id.iv_control_prev -> if (ServicePlayAudio.instance != null) {
                ServicePlayAudio.instance?.previous()
            }


            R.id.iv_control_shuffle -> {
                // Flips the stored flag and then reads it back for the alpha. apply() updates the
                // in-memory preferences at once, so the read sees the new value. Repeat works the
                // same way below.
                val isShuffleState =  !AppPrefs.prefs.getBoolean("shuffle_mode", false)
                AppPrefs.prefs.edit().putBoolean("shuffle_mode", isShuffleState).apply()
                imShuffle.alpha = if (AppPrefs.prefs.getBoolean("shuffle_mode", false))
                    1f
                else
                    0.5f
            }
            R.id.iv_control_repeat -> {
                val isRepeatState = !AppPrefs.prefs.getBoolean("repeat_mode", false)
                AppPrefs.prefs.edit().putBoolean("repeat_mode", isRepeatState).apply()
                imRepeat.alpha = if (AppPrefs.prefs.getBoolean("repeat_mode", false))
                    1f
                else
                    0.5f
            }
            R.id.btn_allow -> {

                // Replaces the host's pending permission actions with this single request before
                // asking it to run. A host that is not a HostActivity raises an exception, which
                // is caught and printed.
                val permissionRequest = PermissionRequestItem(this, 0)
                if (activity != null) {
                    try {
                        with(activity as HostActivity) {
                            this.permissionActions.apply {
                                clear()
                                add(permissionRequest)
                            }
                            this.permissionRequester.request()
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
            R.id.ll_time_sleep -> {
                if (activity != null) {
                    // Opens SetTimeActivity, where the sleep time is set.
                    val intent = Intent(activity, SetTimeActivity::class.java)
                    activity!!.startActivity(intent)
                }
            }
            R.id.iv_playlist_chooser -> {
                // Toggles between the two panels based on the stored state.
                val visible = !playlistVisible
                animatePlaylist(visible)
            }
        }
    }

    // Refreshes the seek bar and remaining time once a second.
    fun updateProgress() {
        // data[0] is used as the seek bar's maximum and data[1] as its progress, both in
        // milliseconds. The remaining time is only rewritten while more than 100 ms are left. For
        // example, 200000 and 65000 give 135 seconds, which is shown as "- 02:15".
        if (ServicePlayAudio.instance != null) {
            val data = ServicePlayAudio.instance!!.getPlaybackTimes()
            sbTimeAudio.max = data[0]
            sbTimeAudio.progress = data[1]
            if (data[0] > data[1] + 100) {
                val durationString = DateUtils.formatElapsedTime((data[0] - data[1]) / 1000L)
                tvPlayingCurrent.text = "- $durationString"
            }
        }
        // Reposts itself every second whether or not the service exists, so the loop keeps polling
        // until a service appears, and until onDestroyView ends it.
        progressHandler!!.postDelayed({ updateProgress() }, 1000L)
    }

    /**
     * Picks the permissions for the running API level: READ_MEDIA_AUDIO from 33,
     * READ_EXTERNAL_STORAGE from 29 to 32, and both read and write storage below that. Every one
     * of them must be granted; the loop stops at the first one that is missing.
     */
    fun updatePermissionState() {
        // The cast tolerates only a null activity; a host of another type throws
        // ClassCastException.
        val activity = activity as HostActivity?
        if (activity != null) {
            val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            var allGranted = true

            for (permission in permissions) {
                if (!PermissionUtils.isGranted(activity, permission)) {
                    allGranted = false
                    break
                }
            }
            Log.d("FragmentVisuallizer", "updateLayoutWithPermissions: $allGranted")
            // Exactly one of the audio container and the permission prompt is visible.
            llAudioContainer.visibility = if (allGranted) View.VISIBLE else View.GONE
            llPermissionContainer.visibility = if (allGranted) View.GONE else View.VISIBLE

            if (allGranted) {
                tvTitle.text = getString(R.string.no_data_audio)
                // Shows the progress bar and the no-data title until the observer, which is given
                // this fragment, handles the loaded list.
                mProgressBar.visibility = View.VISIBLE
                val viewModel = ViewModelProvider(requireActivity()).get(
                    AudioViewModel::class.java
                )
                // Observers are tied to the view lifecycle; each resume replaces the one an earlier
                // resume added, so every load is handled once.
                viewModel.audioLiveData.removeObservers(viewLifecycleOwner)
                viewModel.audioLiveData.observe(viewLifecycleOwner, AudioListObserver(this))
            }
        }
    }

    /**
     * Records the state and then animates five views. With expanded true, the playing panel fades
     * in over 300 ms and the playlist and title slide 20 px right while fading out, each with a
     * stop listener given this fragment. The sleep row is made visible and slides in over 400 ms,
     * and the chooser icon fades in while moving 16, -2, 0 px with PlaylistIconSetter as its start
     * listener.
     */
    fun animatePlaylist(expanded: Boolean) {
        playlistVisible = expanded
        if (expanded) {
            ViewAnimator.animate(llPlayingcontainer).apply {
                this.viewAnimator.duration = 300
                this.property("alpha", 0.0f, 1.0f)
                this.viewAnimator.repeatCount = 0
            }.start()

            ViewAnimator.animate(llPlayListcontainer).apply {
                viewAnimator.duration = 300
                keepValues = true
                property("translationX", 0.0f, 20.0f)
                property("alpha", 1.0f, 0.0f)
                viewAnimator.repeatCount = 0
                viewAnimator.stopListener = PlaylistHider(this@FragmentVisuallizer)
            }.start()

            ViewAnimator.animate(tvTitle).apply {
                viewAnimator.duration = 300
                keepValues = true
                property("translationX", 0.0f, 20.0f)
                property("alpha", 1.0f, 0.0f)
                viewAnimator.repeatCount = 0
                viewAnimator.stopListener = TitleHider(this@FragmentVisuallizer)
            }.start()

            // Made visible before fading in, because a view that is still GONE would not show its
            // animation.
            llTimeSleep.visibility = View.VISIBLE
            ViewAnimator.animate(llTimeSleep).apply {
                viewAnimator.duration = 400
                keepValues = true
                property("translationX", 20.0f, 0.0f)
                property("alpha", 0.0f, 1.0f)
                viewAnimator.repeatCount = 0
            }.start()

            ViewAnimator.animate(imPlaylistChooser).apply {
                viewAnimator.duration = 400
                property("alpha", 0.0f, 1.0f)
                keepValues = true
                property("translationX", 16.0f, -2.0f, 0.0f)
                viewAnimator.repeatCount = 0
                viewAnimator.startListener = PlaylistIconSetter(this@FragmentVisuallizer)
            }.start()

        } else {
            // The collapsed branch reverses the motion. The playing panel only fades to alpha 0,
            // while the playlist, title, sleep row and chooser icon swap roles, using SleepHider
            // and PlaylistCloseIconSetter.
            ViewAnimator.animate(llPlayingcontainer).apply {
                viewAnimator.duration = 400
                property("alpha", 1f, 0f)
                viewAnimator.repeatCount = 0
            }
                .start()

            // The playlist and title are made visible before they slide back in, for the same
            // reason as the sleep row above.
            llPlayListcontainer.visibility = View.VISIBLE
            ViewAnimator.animate(llPlayListcontainer).apply {
                viewAnimator.duration = 400
                keepValues = true
                property("translationX", 20.0f, 0.0f)
                property("alpha", 0.0f, 1.0f)
                viewAnimator.repeatCount = 0
            }.start()

            tvTitle.visibility = View.VISIBLE
            ViewAnimator.animate(tvTitle).apply {
                viewAnimator.duration = 400
                keepValues = true
                property("translationX", 20.0f, 0.0f)
                property("alpha", 0.0f, 1.0f)
                viewAnimator.repeatCount = 0
            }.start()

            ViewAnimator.animate(llTimeSleep).apply {
                viewAnimator.duration = 300
                keepValues = true
                property("translationX", 0.0f, 20.0f)
                property("alpha", 1.0f, 0.0f)
                viewAnimator.repeatCount = 0
                viewAnimator.stopListener = SleepHider(this@FragmentVisuallizer)
            }.start()

            ViewAnimator.animate(imPlaylistChooser).apply {
                viewAnimator.duration = 400
                property("alpha", 0.0f, 1.0f)
                keepValues = true
                property("translationX", 16.0f, -2.0f, 0.0f)
                viewAnimator.repeatCount = 0
                viewAnimator.startListener = PlaylistCloseIconSetter(this@FragmentVisuallizer)
            }.start()
        }
    }


    fun updatePlayback() {
        // Returns without change when no service exists.
        val currentService = ServicePlayAudio.instance ?: return
        val audio = currentService.queue.currentAudio

        // Shows the pause image while playing and the play image otherwise.
        imControlPlay.setImageResource(
            if (currentService.isPlaying()) R.drawable.bt_pause
            else
                R.drawable.bt_play
        )


        if (currentService.isPlaying()) {
            // Playback switches the screen to the now-playing panel.
            animatePlaylist(true)
            if (coverAnimator != null) {
                // Cancels the earlier rotation so that two rotations do not run on the cover at
                // once.
                coverAnimator!!.cancel()
            }
            // Endless rotation of the cover while playing
            coverAnimator =
                ViewAnimator.animate(imPlayingCover).apply {
                    this.property("rotation", 0f, 360f)
                    this.viewAnimator.repeatCount = 30000

                    // The linear interpolator and RESTART keep the 0 to 360 degree turn at a
                    // constant speed with no easing between laps.
                    this.viewAnimator.interpolator = LinearInterpolator()
                    this.viewAnimator.repeatCount = ValueAnimator.INFINITE
                    this.viewAnimator.repeatMode = ValueAnimator.RESTART
                    this.viewAnimator.start()
                }.viewAnimator
        } else {
            if (coverAnimator != null) {
                // When playback is not running, only the rotation stops; the title and artist
                // below are still refreshed.
                coverAnimator!!.cancel()
            }
        }
        tvAudioName.text = audio.title
        tvAudioDes.text = audio.artist

    }


    /**
     * Exceptions from any branch are printed and swallowed.
     */
    override fun onEvent(event: Event) {
        try {
            if (event is SleepStateEvent) {
                // A stopped sleep state clears the track text, the time and the seek bar, and
                // stops the rotation. The once-a-second loop can overwrite the seek bar and time
                // on its next tick if a service still exists.
                if (event.stopped) {
                    tvTimeSleep.visibility = View.GONE
                    sbTimeAudio.progress = 0

                    tvAudioName.setText("")
                    tvAudioDes.setText("")
                    tvPlayingCurrent.setText("00:00")
                    if (coverAnimator != null) {
                        coverAnimator!!.cancel()
                    }
                } else {
                    updatePlayback()
                }

            } else if (event is AppMessage) {
                val timeFormatString = event.text
                // The message text is shown in the sleep row only while a positive "set time
                // sleep" value is stored; otherwise the row is hidden.
                val isTimeSleep = AppPrefs.prefs.getLong("set time sleep", 0) > 0
                if (isTimeSleep) {
                    tvTimeSleep.visibility = View.VISIBLE
                    tvTimeSleep.text = timeFormatString
                } else {
                    tvTimeSleep.visibility = View.GONE
                }
            }
            // This check is separate from the chain above. Every track change sets the state to
            // false and animates back to the folder list.
            if (event is TrackChangedEvent) {
                playlistVisible = false
                animatePlaylist(playlistVisible)
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
