/*
 * Declares a drawing surface's contract: size, rotation and quality setters, a readiness check,
 * frame capture, surface access, a creation listener and disposal.
 */
package eldetia.game.browser.video;

import android.graphics.Bitmap;
import android.view.Surface;

/**
 * The surface that the engine's video player draws a video into and copies frames from.
 */
public interface VideoTarget
{
  void dispose();

  void setRotation(int rotation);

  void addRenderTargetListener(RenderTargetListener listener);

  void setQuality(int quality);

  boolean isReady();

  Bitmap captureFrame();

  void setWidth(int w);

  Surface getSurface();

  void setHeight(int h);
}
