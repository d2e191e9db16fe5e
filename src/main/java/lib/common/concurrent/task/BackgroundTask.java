/*
 * Runs doInBackground on ThreadPoolProvider's shared pool, while onPreExecute runs on the thread
 * that calls execute. onPostExecute and onProgressUpdate are posted to the main looper.
 */
package lib.common.concurrent.task;

import android.os.Handler;
import android.os.Looper;

import app.common.thread.ThreadPoolProvider;

/**
 * Runs doInBackground on the shared pool; progress and the result reach the main thread.
 */
public abstract class BackgroundTask<Params, Progress, Result> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract Result doInBackground(Params... params);

    public void onPreExecute() {
    }

    public void onProgressUpdate(Progress... values) {
    }

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final BackgroundTask<Params, Progress, Result> execute(final Params... params) {
        // Runs synchronously on the caller's thread before the work is handed to the pool.
        onPreExecute();
        ThreadPoolProvider.getExecutor().execute(() -> {
            final Result result = doInBackground(params);
            // The result is posted rather than delivered directly, so onPostExecute always runs on
            // the main thread.
            mainHandler.post(() -> onPostExecute(result));
        });
        return this;
    }

    @SafeVarargs
    public final void publishProgress(final Progress... values) {
        // Can be called from doInBackground; the values reach onProgressUpdate later, on the main
        // thread.
        mainHandler.post(() -> onProgressUpdate(values));
    }
}
