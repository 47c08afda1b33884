/*
 * Captures video frames drawn into a TextureView as a Bitmap for a VideoTarget consumer. The
 * constructor allocates a screen-sized ARGB_8888 bitmap and queues SetupRunnable on the UI thread.
 * When the texture becomes available, a Surface is built, ready turns true and each registered
 * listener is told the render target exists. Each texture update sets ready again and captureFrame
 * clears it, so a caller can poll isReady to copy only new frames. dispose queues DisposeRunnable
 * on the UI thread to remove the view and release references.
 */
package eldetia.game.browser.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

public final class VideoTextureHolder
  implements TextureView.SurfaceTextureListener, VideoTarget
{
  Context context;//Activity上下文对象
  Surface surface;//要播放画面的surface对象
  TextureView textureView;//要播放画面的textureview对象
  private ArrayList<RenderTargetListener> listeners = new ArrayList<RenderTargetListener>();//视频渲染监听对象
  private boolean ready;//是否准备好
  int width;//画面的宽度
  int height;//画面的高度
  Bitmap bitmap;//视频帧画面的图片对象
  AbsoluteLayout layout = null;//承载画面的布局对象

  /**
   * 视频处理辅助类
   * @param context Activity上下文对象
   * @param layout 承载画面的布局对象
   */
  public VideoTextureHolder(Context context, AbsoluteLayout layout)
  {
    // The context must be an Activity, because both this constructor and dispose cast it in order
    // to reach the UI thread.
    this.context = context;
    this.layout = layout;
    this.ready = false;
    WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    this.width = metrics.widthPixels;// 获取屏幕分辨率宽度
    this.height = metrics.heightPixels;
    // The bitmap starts at full screen size; a 1080x2340 display gives a 1080x2340 buffer that
    // every captureFrame call writes into.
    this.bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
    ((Activity)this.context).runOnUiThread(new SetupRunnable(this, this));//在UI线程上执行初始化
  }

  /**
   * 资源释放
   */
  @Override
  public final void dispose() {
    Log.i("LayaVideo", "[Debug][Video] dispose");
    ((Activity)this.context).runOnUiThread(new DisposeRunnable(this));
  }

  @Override
  public final void setRotation(int rotation)
  {
  }

  /**
   * @param listener 视频渲染监听对象
   */
  @Override
  public final void addRenderTargetListener(RenderTargetListener listener)
  {
    this.listeners.add(listener);
  }

  @Override
  public final void setQuality(int quality)
  {
  }

  /**
   * 是否准备就绪
   */
  @Override
  public final boolean isReady()
  {
    return this.ready;
  }

  /**
   * 捕捉视频帧
   * @return 视频帧的图片对象
   */
  @Override
  public final Bitmap captureFrame()
  {
    // Ready is cleared before copying, so isReady stays false until onSurfaceTextureUpdated
    // reports the next frame.
    this.ready = false;
    // The textureView must already be set up. The same Bitmap instance is returned each time, and
    // the next capture overwrites it.
    this.textureView.getBitmap(this.bitmap);
    return this.bitmap;
  }

  /**
   * 设置宽度
   */
  @Override
  public final void setWidth(int w)
  {
    // A new buffer is made only when the width really changes, and it keeps the current height.
    // With a width of 1080, setWidth(720) gives a 720-wide bitmap, and a second setWidth(720) does
    // nothing.
    if (this.width != w) {
      this.bitmap = Bitmap.createBitmap(w, this.height, Bitmap.Config.ARGB_8888);
      this.width = w;
    }
  }

  @Override
  public final Surface getSurface()
  {
    return this.surface;
  }

  /**
   * 设置高度
   */
  @Override
  public final void setHeight(int h)
  {
    // This mirrors setWidth: the height is reallocated only on change, and the current width is
    // kept.
    if (this.height != h) {
      this.bitmap = Bitmap.createBitmap(this.width, h, Bitmap.Config.ARGB_8888);
      this.height = h;
    }
  }

  /**
   * 新的SurfaceTexture对象绑定到TextureView上准备播放视频时回调
   * @param texture
   * @param width Surface宽度
   * @param height Surface高度
   */
  @Override
  public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height)
  {
    // getSurface returns null until this callback has run.
    this.surface = new Surface(texture);
    this.ready = true;

    // Listeners are notified in the order they were added.
    for (int i = 0; i < this.listeners.size(); ++i)
      this.listeners.get(i).onRenderTargetCreated();
  }

  @Override
  public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture)
  {
    // The Surface built on this texture goes with it, and returning true tells TextureView to
    // release the texture itself.
    this.surface.release();
    return true;
  }

  @Override
  public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height)
  {
  }

  @Override
  public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    // Each new frame drawn into the texture makes a capture worthwhile again.
    this.ready = true;
  }
}
