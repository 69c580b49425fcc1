package com.test.volumebooster_v2.screen.visualizer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that sends iv_control_prev clicks to the fragment's shared click handler.
 */
public final class PrevClick extends DebouncingOnClickListener {
  public final FragmentVisuallizer visuallizer;

  public PrevClick(FragmentVisuallizer visuallizer) {
    this.visuallizer = visuallizer;
  }

  /**
   * Forwards a click on the {@code iv_control_prev} view to the fragment.
   */
  @Override
  public final void doClick(View view) {
    // Passes the view so the shared handler can tell which button fired.
    visuallizer.click(view);
  }
}
