/*
 * Queued on the UI thread by a holder's dispose; it removes the holder's TextureView from its
 * layout and drops the view, bitmap and surface.
 */
package eldetia.game.browser.video;

final class DisposeRunnable
  implements Runnable
{
  private VideoTextureHolder owner;

  DisposeRunnable(VideoTextureHolder holder)
  {
    this.owner = holder;
  }

  @Override
  public final void run() {
    this.owner.layout.removeView(this.owner.textureView);
    this.owner.textureView = null;
    this.owner.bitmap = null;
    this.owner.surface = null;
  }
}
