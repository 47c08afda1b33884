/*
 * One callback; the holder's test sees it run once per surface-available event.
 */
package eldetia.game.browser.video;

/**
 * Implemented by the engine's video player, which is told when the target's surface is ready.
 */
public interface RenderTargetListener
{
  void onRenderTargetCreated();
}
