/*
 * Animation callback that sets the fragment's title text to GONE, freeing its layout space;
 * tvTitle must already be bound by the view binding.
 */
package com.test.volumebooster_v2.screen.visualizer;

import android.view.View;

import animation.AnimationCallback;

public final class TitleHider implements AnimationCallback {
  public final FragmentVisuallizer visuallizer;

  public TitleHider(FragmentVisuallizer visuallizer) {
    this.visuallizer = visuallizer;
  }

  /**
   * Hides the title.
   */
  @Override
  public final void onAnimation() {
    visuallizer.tvTitle.setVisibility(View.GONE);
  }
}
