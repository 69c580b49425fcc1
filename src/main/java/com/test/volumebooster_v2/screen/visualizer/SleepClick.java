package com.test.volumebooster_v2.screen.visualizer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that sends ll_time_sleep clicks to the fragment's shared click handler.
 */
public final class SleepClick extends DebouncingOnClickListener {
  public final FragmentVisuallizer visuallizer;

  public SleepClick(FragmentVisuallizer visuallizer) {
    this.visuallizer = visuallizer;
  }

  /**
   * Forwards a click on the {@code ll_time_sleep} view to the fragment.
   */
  @Override
  public final void doClick(View view) {
    // Passes the view so the shared handler can tell which row fired.
    visuallizer.click(view);
  }
}
