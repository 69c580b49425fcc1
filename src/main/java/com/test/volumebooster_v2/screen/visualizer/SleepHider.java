/*
 * Animation callback that sets the sleep timer row to GONE, so it takes no layout space; the
 * fragment's llTimeSleep must already be bound.
 */
package com.test.volumebooster_v2.screen.visualizer;

import android.view.View;

import animation.AnimationCallback;

public final class SleepHider implements AnimationCallback {
  public final FragmentVisuallizer visuallizer;

  public SleepHider(FragmentVisuallizer visuallizer) {
    this.visuallizer = visuallizer;
  }

  /**
   * Hides the sleep timer view.
   */
  @Override
  public final void onAnimation() {
    visuallizer.llTimeSleep.setVisibility(View.GONE);
  }
}
