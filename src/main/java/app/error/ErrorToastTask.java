/*
 * Runnable that shows a long toast reading Code:800 on the host's activity and reports the
 * exception's message to Bugly as a caught exception. Toast needs a Looper thread, so run it on
 * one such as the main thread.
 */
package app.error;

import android.widget.Toast;

import com.eldenex.liveplus.activity.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;

public class ErrorToastTask implements Runnable {
    public final MainActivity.ErrorHandler host;
    public final Exception error;

    public ErrorToastTask(MainActivity.ErrorHandler host, Exception error) {
        this.host = host;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(host.activity, "Code:800", Toast.LENGTH_LONG).show();

        CrashReport.postCatchedException(new Throwable("----8002=" + error.getMessage()));
    }
}
