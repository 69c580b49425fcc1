/*
 * Animation callback that sets the playlist container to GONE, removing it from layout rather than
 * only hiding it; llPlayListcontainer must be bound first.
 */
package com.test.volumebooster_v2.screen.visualizer;

import android.view.View;

import animation.AnimationCallback;

public final class PlaylistHider implements AnimationCallback {
  public final FragmentVisuallizer visuallizer;

  public PlaylistHider(FragmentVisuallizer visuallizer) {
    this.visuallizer = visuallizer;
  }

  /**
   * Hides the playlist container.
   */
  @Override
  public final void onAnimation() {
    visuallizer.llPlayListcontainer.setVisibility(View.GONE);
  }
}
