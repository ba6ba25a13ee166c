/*
 * A one-method callback through which the tasks and callback chains report, typed or raw.
 */
package cache.wind.currency;

/**
 * Receives the result of an asynchronous load.
 */
interface ResultCallback<T> {
	void onResult(T result);
}
