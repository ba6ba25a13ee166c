/*
 * Robolectric tests of how the detected country sets the base currency. The shadow
 * TelephonyManager is given country codes before the main screen launches. Each test then checks
 * the base code shown on the main screen and the first row of the popular tab on a newly built add
 * screen.
 */
package cache.wind.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class LocalCurrencyTest {
	private HttpServer server;
	private ShadowTelephonyManager telephony;

	@Before
	public void start() throws Exception {
		server = Screens.startRateServer();
		telephony = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private RecyclerView popularList() {
		AddCurrencyActivity add = Robolectric.buildActivity(AddCurrencyActivity.class).setup().get();
		// Waits until the popular list has laid out rows before returning it.
		Screens.waitFor(() -> ((RecyclerView) Screens.page(add, 0).findViewById(R.id.list_categories)).getChildCount() > 0);
		return Screens.page(add, 0).findViewById(R.id.list_categories);
	}

	@Test
	public void simCountryGivesBaseAndMarkedFirstPopularCurrency() {
		// With no network country set, the SIM country is used, and jp gives JPY as the base.
		telephony.setSimCountryIso("jp");
		MainActivity main = Screens.launch().get();
		assertEquals("JPY", Screens.text(main.findViewById(R.id.main_card), R.id.base_code));
		RecyclerView popular = popularList();
		assertEquals("JPY Japanese Yen | Japan", Screens.rows(popular).get(0));
		// The base currency's row in the popular tab carries a drawable beside its text.
		assertNotNull(((TextView) popular.getChildAt(0).findViewById(android.R.id.text2)).getCompoundDrawables()[0]);
	}

	@Test
	public void networkCountryMissingFromTheTableFallsBackToDollar() {
		// The network country is tried before the SIM, so jp is never consulted. The table has no
		// row for aq, so detection gives null and the base falls back to USD.
		telephony.setNetworkCountryIso("aq");
		telephony.setSimCountryIso("jp");
		MainActivity main = Screens.launch().get();
		assertEquals("USD", Screens.text(main.findViewById(R.id.main_card), R.id.base_code));
		RecyclerView popular = popularList();
		assertEquals("USD US Dollar | United States", Screens.rows(popular).get(0));
		// Here the USD row has no drawable, unlike the detected base in the first test.
		assertNull(((TextView) popular.getChildAt(0).findViewById(android.R.id.text2)).getCompoundDrawables()[0]);
	}
}
