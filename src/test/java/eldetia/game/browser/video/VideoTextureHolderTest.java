/*
 * Walks a VideoTextureHolder through its whole life. Construction adds a full-screen TextureView
 * to the given layout once the main looper runs. Surface availability notifies registered
 * listeners and yields a Surface. captureFrame returns a bitmap at the current size and clears
 * readiness until the next texture update. Dispose removes the view, drops the surface and
 * releases the texture.
 */
package eldetia.game.browser.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.TextureView;
import android.widget.AbsoluteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTextureHolderTest {

    @Test
    public void holderServesTheEnginesVideoPlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AbsoluteLayout layout = new AbsoluteLayout(activity);
        activity.setContentView(layout);
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // A one-element array, so the lambda below can update the count.
        int[] created = {0};

        VideoTextureHolder holder = new VideoTextureHolder(activity, layout);
        holder.addRenderTargetListener(() -> created[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, layout.getChildCount());
        TextureView view = (TextureView) layout.getChildAt(0);
        assertEquals(screen.widthPixels, view.getLayoutParams().width);
        assertEquals(screen.heightPixels, view.getLayoutParams().height);

        boolean[] released = {false};
        // Overrides release to record the call, so the test can see dispose release this texture.
        SurfaceTexture texture = new SurfaceTexture(0) {
            @Override
            public void release() {
                released[0] = true;
            }
        };
        view.setSurfaceTexture(texture);
        // The test calls the listener itself, as the system would once the surface exists.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, screen.widthPixels, screen.heightPixels);
        assertEquals(1, created[0]);
        assertTrue(holder.isReady());
        assertNotNull(holder.getSurface());

        Bitmap frame = holder.captureFrame();
        assertEquals(screen.widthPixels, frame.getWidth());
        assertEquals(screen.heightPixels, frame.getHeight());
        // Capturing uses up the frame: isReady stays false until onSurfaceTextureUpdated reports a
        // new one.
        assertFalse(holder.isReady());
        holder.onSurfaceTextureUpdated(texture);
        assertTrue(holder.isReady());

        // The next capture uses the new size, 320 by 240, instead of the screen size.
        holder.setWidth(320);
        holder.setHeight(240);
        frame = holder.captureFrame();
        assertEquals(320, frame.getWidth());
        assertEquals(240, frame.getHeight());

        // Kept before dispose so the test can check afterwards that it was invalidated.
        Surface surface = holder.getSurface();
        holder.dispose();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.getChildCount());
        assertNull(holder.getSurface());
        assertTrue(released[0]);
        assertFalse(surface.isValid());
    }
}
