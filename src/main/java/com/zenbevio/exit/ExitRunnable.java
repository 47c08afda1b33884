/*
 * A package-private Runnable, so only code in this package can create it.
 */
package com.zenbevio.exit;

final class ExitRunnable implements Runnable{

    @Override
    public void run() {
        // Ends the whole process with status 0, not just one activity.
        System.exit(0);
    }
}
