/*
 * Wraps AsyncTask so a task holds its target only through a weak reference, and subclasses
 * implement overloads that receive the target. Each final framework callback reads the reference
 * again and calls its overload only while the target still exists. So if the target is collected,
 * the background step returns null and the pre and post steps do nothing.
 */
package cache.wind.currency.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * AsyncTask holding its target weakly; the callbacks only run while the target is still alive.
 */
public abstract class WeakAsyncTask<T, Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected final WeakReference<T> contextRef;

    public WeakAsyncTask(T target) {
        this.contextRef = new WeakReference<>(target);
    }

    protected void onPreExecute(T target) {
    }

    protected abstract Result doInBackground(T target, Params... params);

    protected void onPostExecute(T target, Result result) {
    }

    @Override
    protected final Result doInBackground(Params... params) {
        T target = this.contextRef.get();
        Result result;
        if(target != null) {
            result = this.doInBackground(target, params);
        } else {
            result = null;
        }

        return result;
    }

    @Override
    protected final void onPostExecute(Result result) {
        T target = this.contextRef.get();
        if(target != null) {
            this.onPostExecute(target, result);
        }

    }

    @Override
    protected final void onPreExecute() {
        T target = this.contextRef.get();
        if(target != null) {
            this.onPreExecute(target);
        }

    }
}
