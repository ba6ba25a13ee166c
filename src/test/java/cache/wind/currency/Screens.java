/*
 * Drives the app in Robolectric tests. launch() follows the launcher to MainActivity, touch()
 * sends one whole gesture to a list row, and rows(), text() and page() read the screens back.
 * Every helper moves the main looper on itself, through waitFor() or idle(), so posted UI work
 * runs between a test's steps.
 */
package cache.wind.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rateserver.RateServer;

/** Drives the app as a user does: from the launcher, with taps and drags on the real views. */
final class Screens {
	static HttpServer startRateServer() throws Exception {
		// The port is fixed, so a second start throws while an earlier server is still bound; the
		// caller owns the returned server and must stop it.
		return RateServer.start(8765, "stubs/rateserver/rates.properties");
	}

	/** Starts the launcher and follows it to the main screen, once its rows are bound. */
	static ActivityController<MainActivity> launch() {
		ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
		// The launcher must have finished itself during setup, after starting the main screen.
		assertTrue(start.get().isFinishing());
		Intent next = shadowOf(start.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
		// rows() gives "" for a row whose second line is still empty, so this waits until every
		// laid-out row shows its value; an empty list also passes.
		waitFor(() -> main.get().findViewById(R.id.main_card).getVisibility() == View.VISIBLE
				&& !rows(main.get().findViewById(R.id.list_favorites)).contains(""));
		return main;
	}

	/** The view of the add screen's page of the given KEY_FRAGMENT_TYPE. */
	static View page(AddCurrencyActivity add, int type) {
		for (Fragment fragment : add.getSupportFragmentManager().getFragments()) {
			// Every attached fragment must carry arguments, or getArguments() returns null here.
			if (fragment.getArguments().getInt("KEY_FRAGMENT_TYPE") == type) {
				return fragment.getView();
			}
		}
		throw new AssertionError(type);
	}

	static void waitFor(BooleanSupplier condition) {
		// The 15 second deadline is wall time. Each round runs 50 ms of looper time, then sleeps
		// 20 ms so other threads can deliver their results.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Runs whatever is already due, so work posted by the last step finishes before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses on the row at index, holding it for holdMillis, moving it by dx and dy, and letting go. */
	static void touch(RecyclerView list, int index, long holdMillis, float dx, float dy) {
		// index counts the laid-out children, not adapter positions.
		View row = list.getChildAt(index);
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		// All the events share this down time, so they form one gesture. Later event times come
		// from the clock that idle() moves forward.
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(holdMillis);
		// The move takes ten even steps: a dy of 300 moves the finger 30, 60, and so on up to 300
		// pixels, with one 16 ms frame between steps.
		for (int step = 1; step <= 10; step++) {
			list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
					MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0));
			idle(16);
		}
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
				x + dx, y + dy, 0));
		idle(1000);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Each row's "name | second line". */
	static List<String> rows(View list) {
		RecyclerView recycler = (RecyclerView) list;
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < recycler.getChildCount(); i++) {
			View row = recycler.getChildAt(i);
			String second = text(row, android.R.id.text2);
			rows.add(second.isEmpty() ? "" : text(row, android.R.id.text1) + " | " + second);
		}
		return rows;
	}
}
