package com.test.volumebooster_v2.screen.visualizer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that sends iv_playlist_chooser clicks to the fragment's shared click
 * handler.
 */
public final class PlaylistChooserClick extends DebouncingOnClickListener {
  public final FragmentVisuallizer visuallizer;

  public PlaylistChooserClick(FragmentVisuallizer visuallizer) {
    this.visuallizer = visuallizer;
  }

  /**
   * Forwards a click on the {@code iv_playlist_chooser} view to the fragment.
   */
  @Override
  public final void doClick(View view) {
    // The fragment gets the clicked view and tells the buttons apart by it.
    visuallizer.click(view);
  }
}
