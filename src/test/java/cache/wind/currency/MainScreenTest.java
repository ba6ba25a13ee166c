/*
 * Robolectric tests of the main screen against the test rate server. Judging from the rows for the
 * default amount of 100, a dollar buys 0.92 euro, 150 yen and 0.80 pound there. The tests cover
 * the converted rows, typing an amount, making a row the base, dragging, swiping with undo,
 * skipped and failed refreshes, and redraws caused by newly stored rates.
 */
package cache.wind.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private HttpServer server;
	private MainActivity main;
	private RecyclerView list;

	@Before
	public void start() throws Exception {
		server = Screens.startRateServer();
		main = Screens.launch().get();
		list = main.findViewById(R.id.list_favorites);
		// The EUR row at € 92.00 shows the rates are in, since 100 × 0.92 = 92.00.
		Screens.waitFor(() -> Screens.rows(list).get(0).endsWith("€ 92.00"));
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(main);
	}

	@Test
	public void showsBaseAndConvertedFavorites() {
		assertEquals("USD", Screens.text(main.findViewById(R.id.main_card), R.id.base_code));
		assertEquals("US Dollar", Screens.text(main.findViewById(R.id.main_card), R.id.base_name));
		// The base line shows only the symbol and a space; the amount is typed in a separate
		// field.
		assertEquals("$ ", Screens.text(main.findViewById(R.id.main_card), R.id.base_rate));
		assertEquals(Arrays.asList("EUR Euro | € 92.00", "JPY Japanese Yen | ¥ 15000.00",
				"GBP British Pound | £ 80.00"), Screens.rows(list).subList(0, 3));
	}

	@Test
	public void typedAmountReconvertsAndEmptyFallsBackToHint() {
		EditText amount = main.findViewById(R.id.output_amount);
		amount.setText("2.5");
		// For 2.5 dollars, 2.5 × 150 = 375.00 yen and 2.5 × 0.92 = 2.30 euro.
		Screens.waitFor(() -> Screens.rows(list).get(1).endsWith("¥ 375.00"));
		assertEquals("EUR Euro | € 2.30", Screens.rows(list).get(0));
		amount.setText(".");
		// A lone decimal point is not a number, so the rows keep their last values.
		assertEquals("EUR Euro | € 2.30", Screens.rows(list).get(0));
		amount.setText("");
		// Clearing the field brings back the hint's amount of 100.
		Screens.waitFor(() -> Screens.rows(list).get(1).endsWith("¥ 15000.00"));
	}

	@Test
	public void tappedRowBecomesBaseAndStaysAfterRestart() {
		Screens.touch(list, 1, 0, 0, 0);
		// With yen as the base, 100 ÷ 150 ≈ 0.67 dollar and 100 × 0.92 ÷ 150 ≈ 0.61 euro.
		Screens.waitFor(() -> Screens.rows(list).get(1).equals("USD US Dollar | $ 0.67"));
		assertEquals("JPY", Screens.text(main.findViewById(R.id.main_card), R.id.base_code));
		assertEquals("EUR Euro | € 0.61", Screens.rows(list).get(0));
		// The old base USD takes the tapped row's place, as setBaseCurrency does.
		assertEquals("EUR,USD,GBP,CNY,HKD", prefs().getString("KEY_FAVORITE_CURRENCY_CODE_LIST", null));

		MainActivity again = Screens.launch().get();
		// A new launch reads the stored base, so JPY stays the base.
		assertEquals("JPY", Screens.text(again.findViewById(R.id.main_card), R.id.base_code));
		// Tapping the row that shows the base changes nothing.
		assertFalse(CurrencyData.setBaseCurrency(again, "JPY"));
	}

	@Test
	@Config(qualifiers = "h640dp") // room below the dragged row, so the list doesn't scroll
	public void dragReordersStoredFavorites() {
		View first = list.getChildAt(0);
		// Dragging the first row down a little more than one row height drops it below the second,
		// and storage swaps EUR and JPY at once.
		Screens.touch(list, 0, 1000, 0, first.getHeight() * 1.15f);
		assertEquals("JPY,EUR,GBP,CNY,HKD", prefs().getString("KEY_FAVORITE_CURRENCY_CODE_LIST", null));
		Screens.waitFor(() -> Screens.rows(list).get(1).startsWith("EUR"));
		assertTrue(Screens.rows(list).get(0).startsWith("JPY"));

		// A new launch reads the stored order, so JPY stays first.
		RecyclerView restarted = Screens.launch().get().findViewById(R.id.list_favorites);
		assertTrue(Screens.rows(restarted).get(0).startsWith("JPY Japanese Yen"));
	}

	@Test
	public void swipedRowIsRemovedAndUndoPutsItBack() {
		// A swipe across the row's full width removes JPY from storage straight away.
		Screens.touch(list, 1, 0, list.getWidth(), 0);
		assertEquals("EUR,GBP,CNY,HKD", prefs().getString("KEY_FAVORITE_CURRENCY_CODE_LIST", null));
		Screens.waitFor(() -> Screens.rows(list).get(1).startsWith("GBP"));
		TextView message = main.findViewById(android.support.design.R.id.snackbar_text);
		assertEquals("1 removed", message.getText().toString());

		// The snackbar's action restores the code at its old position.
		main.findViewById(android.support.design.R.id.snackbar_action).performClick();
		assertEquals("EUR,JPY,GBP,CNY,HKD", prefs().getString("KEY_FAVORITE_CURRENCY_CODE_LIST", null));
		Screens.waitFor(() -> Screens.rows(list).get(1).equals("JPY Japanese Yen | ¥ 15000.00"));
	}

	@Test
	public void refreshSkipsFreshRatesAndKeepsThemWhenTheServerIsDown() throws Exception {
		server.stop(0);
		// The rates stored during setup are under a minute old, so this run skips the refresh and
		// never sets the loading flag.
		new RateRefreshTask(main).run();
		assertFalse(prefs().getBoolean("KEY_LOADING", false));

		// An update time of 0 makes the rates look stale, which forces a refresh attempt against
		// the stopped server.
		prefs().edit().putLong("KEY_LAST_UPDATE_EXCHANGE_RATE_TIME_MILLS", 0).commit();
		new RateRefreshTask(main).run();
		assertTrue(prefs().getBoolean("KEY_LOADING", false));
		Screens.waitFor(() -> !prefs().getBoolean("KEY_LOADING", true));
		// The failed refresh keeps the old rate and leaves the update time at 0.
		assertEquals(0.92f, prefs().getFloat("USDEUR", 0), 0);
		assertEquals(0, CurrencyData.getLastUpdateTime(main));
		// The server is restarted so that the @After method has a server to stop.
		server = Screens.startRateServer();
	}

	@Test
	public void newRatesShowWithoutUserAction() {
		// Writing a rate together with the update time fires MainActivity's listener, which
		// redraws the rows: 100 × 0.5 = 50.00 euro.
		prefs().edit().putFloat("USDEUR", 0.5f).putLong("KEY_LAST_UPDATE_EXCHANGE_RATE_TIME_MILLS", 1).apply();
		Screens.waitFor(() -> Screens.rows(list).get(0).endsWith("€ 50.00"));
	}
}
