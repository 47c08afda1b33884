package com.zenbevio.exit;

import android.content.Context;

public class ExitHelper {

    /**
     * Has no body, so calling it leaves the app running.
     */
    public static void exit(Context context) {
    }

}
