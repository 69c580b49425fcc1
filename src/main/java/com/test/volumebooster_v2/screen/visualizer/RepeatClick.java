package com.test.volumebooster_v2.screen.visualizer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that sends iv_control_repeat clicks to the fragment's shared click handler.
 */
public final class RepeatClick extends DebouncingOnClickListener {
  public final FragmentVisuallizer visuallizer;

  public RepeatClick(FragmentVisuallizer visuallizer) {
    this.visuallizer = visuallizer;
  }

  /**
   * Forwards a click on the {@code iv_control_repeat} view to the fragment.
   */
  @Override
  public final void doClick(View view) {
    // Passes the view so the shared handler can tell which button fired.
    visuallizer.click(view);
  }
}
