/*
 * Counterpart of PlaylistCloseIconSetter: through IconAnimationCallback.onAnimation it puts the
 * open-playlist drawable on the bound chooser image, so the two switch its icon.
 */
package com.test.volumebooster_v2.screen.visualizer;

import com.umac.volumebooster.R;

import animation.IconAnimationCallback;

public final class PlaylistIconSetter implements IconAnimationCallback {
  public final FragmentVisuallizer visuallizer;

  public PlaylistIconSetter(FragmentVisuallizer visuallizer) {
    this.visuallizer = visuallizer;
  }

  /**
   * Shows the open-playlist icon on the playlist chooser.
   */
  @Override
  public final void onAnimation() {
    visuallizer.imPlaylistChooser.setImageResource(R.drawable.ic_playlist_selector);
  }
}
