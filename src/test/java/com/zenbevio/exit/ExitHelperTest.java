/*
 * Checks that ExitHelper.exit ends the process only once queued main-thread work runs, and then
 * with status 0. ExitCatcher intercepts System.exit by recording the status and throwing, so the
 * test JVM keeps running. The finally block removes it so later code can exit normally.
 */
package com.zenbevio.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import demo.MainActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitHelperTest {

    /** Records the exit status that was asked for and stops the exit, so the test JVM goes on. */
    private static final class ExitCatcher extends SecurityManager {
        Integer status;

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void exitEndsTheProcessOnceTheMainThreadIsFree() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExitCatcher catcher = new ExitCatcher();
        System.setSecurityManager(catcher);
        try {
            ExitHelper.exit(activity);
            // Nothing has run yet: the exit waits on the main looper.
            assertNull(catcher.status);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (SecurityException expected) {
            }
            assertEquals(Integer.valueOf(0), catcher.status);
        } finally {
            System.setSecurityManager(null);
        }
    }
}
