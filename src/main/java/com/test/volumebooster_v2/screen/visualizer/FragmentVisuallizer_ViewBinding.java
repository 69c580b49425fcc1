/*
 * Wires the fragment's layout to its fields and click handling. The constructor looks up each
 * widget by id under the given root, type-checks the ones stored as specific widget classes, and
 * assigns them straight onto the fragment's fields. Eight clickable views each get their own
 * debouncing listener, and every one of those listeners calls the fragment's single click method
 * with the clicked view. The binding also keeps its own reference to each of those eight views,
 * and unbind releases nothing, so the bound fields and listeners stay in place.
 */
package com.test.volumebooster_v2.screen.visualizer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.volumebooster_v2.widget.CircularImageSeekBar;
import com.umac.volumebooster.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife view binding: finds the fragment's views and sets the click listener of every
 * clickable widget.
 */
public class FragmentVisuallizer_ViewBinding implements Unbinder {

  /**
   * The root view must already be inflated and contain every id used below. If an id is missing,
   * or a view has the wrong class, a ButterKnife IllegalStateException quoting the description
   * string is thrown here, during binding. A later null or cast error is thereby avoided. The
   * fields are written directly, so the fragment's fields cannot be private.
   */
  public FragmentVisuallizer_ViewBinding(final FragmentVisuallizer visuallizer, View view) {
    visuallizer.llPlayListcontainer = Utils.findRequiredView(view, R.id.layout_playlist_container,
        "field 'llPlayListcontainer'");
    visuallizer.llPlayingcontainer = Utils.findRequiredView(view, R.id.layout_playing_container,
        "field 'llPlayingcontainer'");
    // A clickable widget is looked up once, then used twice: cast into the fragment field and
    // given a listener. Its description names both the field and the click method, so a lookup
    // error reports both uses.
    View view1 = Utils.findRequiredView(view, R.id.iv_playlist_chooser,
            "field 'imPlaylistChooser' and method 'click'");
    visuallizer.imPlaylistChooser = Utils.castView(view1, R.id.iv_playlist_chooser,
        "field 'imPlaylistChooser'", AppCompatImageView.class);
    // The uncast view is kept in the binding's own field alongside the listener it receives on the
    // next line.
    playlistChooserView = view1;
    view1.setOnClickListener(new PlaylistChooserClick(visuallizer));
    visuallizer.llPermissionContainer = Utils.findRequiredView(view, R.id.layout_permission_container,
        "field 'llPermissionContainer'");
    visuallizer.llAudioContainer = Utils.findRequiredView(view, R.id.layout_audio_container,
        "field 'llAudioContainer'");
    // The recycler view gets no listener here; it is only looked up, type-checked and stored.
    visuallizer.rcvAudio = Utils.castView(Utils.findRequiredView(view, R.id.recycler_playlist, "field 'rcvAudio'"),
        R.id.recycler_playlist, "field 'rcvAudio'", RecyclerView.class);
    View view2 = Utils.findRequiredView(view, R.id.iv_control_shuffle,
            "field 'imShuffle' and method 'click'");
    visuallizer.imShuffle = Utils.castView(view2, R.id.iv_control_shuffle, "field 'imShuffle'",
            AppCompatImageView.class);
    shuffleView = view2;
    view2.setOnClickListener(new ShuffleClick(visuallizer));
    View view3 = Utils.findRequiredView(view, R.id.iv_control_repeat,
            "field 'imRepeat' and method 'click'");
    visuallizer.imRepeat = Utils.castView(view3, R.id.iv_control_repeat, "field 'imRepeat'",
            AppCompatImageView.class);
    repeatView = view3;
    view3.setOnClickListener(new RepeatClick(visuallizer));
    // The play control is found by an animation view id, but it is still cast to
    // AppCompatImageView, so the layout widget must be that class or a subclass of it.
    View view4 = Utils.findRequiredView(view, R.id.anim_control_play,
            "field 'imControlPlay' and method 'click'");
    visuallizer.imControlPlay = Utils.castView(view4, R.id.anim_control_play, "field 'imControlPlay'",
            AppCompatImageView.class);
    controlPlayView = view4;
    view4.setOnClickListener(new PlayClick(visuallizer));
    visuallizer.tvPlayingCurrent = Utils.castView(Utils.findRequiredView(view, R.id.tv_playing_current,
            "field 'tvPlayingCurrent'"), R.id.tv_playing_current, "field "
            + "'tvPlayingCurrent'", TextView.class);
    visuallizer.sbTimeAudio = Utils.castView(Utils.findRequiredView(view, R.id.circle_seekbar, "field 'sbTimeAudio'"),
            R.id.circle_seekbar, "field 'sbTimeAudio'", CircularImageSeekBar.class);
    visuallizer.imPlayingCover = Utils.castView(Utils.findRequiredView(view, R.id.iv_playing_cover, "field 'imPlayingCover'"),
            R.id.iv_playing_cover, "field 'imPlayingCover'", CircleImageView.class);
    visuallizer.tvAudioName =  Utils.castView(Utils.findRequiredView(view, R.id.tv_playing_audio_name, "field"
            + " 'tvAudioName'"), R.id.tv_playing_audio_name, "field 'tvAudioName'",
            TextView.class);
    visuallizer.tvAudioDes =  Utils.castView(Utils.findRequiredView(view, R.id.tv_playing_audio_desc, "field"
            + " 'tvAudioDes'"), R.id.tv_playing_audio_desc, "field 'tvAudioDes'",
            TextView.class);
    visuallizer.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"),
        R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The sleep timer row is assigned without castView, so no type check is made; it is both a
    // fragment field and a click target.
    View view5 = Utils.findRequiredView(view, R.id.ll_time_sleep,
            "field 'llTimeSleep' and method 'click'");
    visuallizer.llTimeSleep = view5;
    sleepTimerView = view5;
    view5.setOnClickListener(new SleepClick(visuallizer));
    visuallizer.tvTimeSleep = Utils.castView(Utils.findRequiredView(view, R.id.tv_time_sleep, "field 'tvTimeSleep'"),
            R.id.tv_time_sleep, "field 'tvTimeSleep'", TextView.class);
    visuallizer.mProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.progressBar, "field 'mProgressBar'"),
            R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // The allow, previous and next views are not stored on the fragment; only these binding fields
    // and their listeners refer to them.
    allowView = Utils.findRequiredView(view, R.id.btn_allow, "method 'click'");
    allowView.setOnClickListener(new AllowClick(visuallizer));
    prevView = Utils.findRequiredView(view, R.id.iv_control_prev, "method 'click'");
    prevView.setOnClickListener(new PrevClick(visuallizer));
    nextView = Utils.findRequiredView(view, R.id.iv_control_next, "method 'click'");
    nextView.setOnClickListener(new NextClick(visuallizer));
  }

  @Override
  public void unbind() {
    // Nothing calls unbind: the views live as long as the fragment.
  }

  /**
   * One field per listener set in the constructor, eight in all; each is final and assigned
   * exactly once there.
   */
  public final View playlistChooserView;
  public final View shuffleView;
  public final View repeatView;
  public final View controlPlayView;
  public final View sleepTimerView;
  public final View allowView;
  public final View prevView;
  public final View nextView;
}
