/*
 * Adds to WeakAsyncTask a start method that checks the held context and network connectivity
 * first.
 */
package cache.wind.currency.util;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Task that is only started while a network connection is available.
 */
public abstract class ConnectedTask<Params, Progress, Result> extends WeakAsyncTask<Context, Params, Progress, Result> {
    public ConnectedTask(Context context) {
        super(context);
    }

    /**
     * Returns null without starting when the context has been collected or no network is
     * available; otherwise it returns the started task.
     */
    public final AsyncTask executeIfOnline(Params... params) {
        AsyncTask task;
        Context context = this.contextRef.get();
        if(context != null && NetworkUtils.isNetworkAvailable(context)) {
            task = super.execute(params);
        } else {
            task = null;
        }

        return task;
    }
}
