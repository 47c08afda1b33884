/*
 * Creates the holder's TextureView when posted: it builds the view from the holder's context,
 * attaches the given listener, places it at the layout's top-left at the holder's width and
 * height, and stores it in the holder.
 */
package eldetia.game.browser.video;

import android.view.TextureView;
import android.widget.AbsoluteLayout;

final class SetupRunnable
  implements Runnable
{
  private VideoTextureHolder owner;
  private TextureView.SurfaceTextureListener listener;

  SetupRunnable(VideoTextureHolder holder, TextureView.SurfaceTextureListener listener)
  {
    this.owner = holder;
    this.listener = listener;
  }

  @Override
  public final void run() {
    // Runs on the UI thread because it attaches the view to the layout.
    TextureView view = new TextureView(this.owner.context);
    view.setSurfaceTextureListener(this.listener);
    this.owner.layout.addView(view, new AbsoluteLayout.LayoutParams(this.owner.width, this.owner.height, 0, 0));
    // Set last: if addView throws, the holder keeps its previous textureView.
    this.owner.textureView = view;
  }
}
