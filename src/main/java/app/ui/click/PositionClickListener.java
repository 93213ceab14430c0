/*
 * Click listener bound to one fixed position, passing that position and the clicked view to a
 * callback on every click.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

  public PositionClickListener(PositionClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  public interface PositionClickCallback {
    void onItemClick(int position, View view);
  }

  public final PositionClickCallback callback;
  public final int position;

  /**
   * A null callback makes this click throw.
   */
  @Override public void onClick(View v) {
    callback.onItemClick(position, v);
  }
}
