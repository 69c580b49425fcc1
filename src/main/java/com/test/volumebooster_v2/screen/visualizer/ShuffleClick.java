package com.test.volumebooster_v2.screen.visualizer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that sends iv_control_shuffle clicks to the fragment's shared click handler.
 */
public final class ShuffleClick extends DebouncingOnClickListener {
  public final FragmentVisuallizer visuallizer;

  public ShuffleClick(FragmentVisuallizer visuallizer) {
    this.visuallizer = visuallizer;
  }

  /**
   * Forwards a click on the {@code iv_control_shuffle} view to the fragment.
   */
  @Override
  public final void doClick(View view) {
    // The clicked view is passed on so the shared handler can tell it apart.
    visuallizer.click(view);
  }
}
