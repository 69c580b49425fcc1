/*
 * Through IconAnimationCallback.onAnimation, swaps the playlist chooser's image to the
 * close-playlist drawable; the fragment's imPlaylistChooser must already be bound or this throws.
 */
package com.test.volumebooster_v2.screen.visualizer;

import com.umac.volumebooster.R;

import animation.IconAnimationCallback;

public final class PlaylistCloseIconSetter implements IconAnimationCallback {
  public final FragmentVisuallizer visuallizer;

  public PlaylistCloseIconSetter(FragmentVisuallizer visuallizer) {
    this.visuallizer = visuallizer;
  }

  /**
   * Shows the close-playlist icon on the playlist chooser.
   */
  @Override
  public final void onAnimation() {
    visuallizer.imPlaylistChooser.setImageResource(R.drawable.bt_closeplaylist_selector);
  }
}
