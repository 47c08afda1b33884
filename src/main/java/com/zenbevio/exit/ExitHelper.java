/*
 * Posts an ExitRunnable to the main looper of the given context.
 */
package com.zenbevio.exit;

import android.content.Context;
import android.os.Handler;

public class ExitHelper {

    public static void exit(Context context) {
        new Handler(context.getMainLooper()).post(new ExitRunnable());
    }

}
