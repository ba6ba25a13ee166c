/*
 * Robolectric tests of the add-currency screen, opened the way a user opens it, from the main
 * screen's button, with the test rate server running. They check the popular tab's ticks and
 * tints, and that toggling a currency writes the stored favorites and sets the result. They also
 * check that the all-currencies tab searches and adds, and that the change reaches the main screen
 * through onActivityResult.
 */
package cache.wind.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

@RunWith(RobolectricTestRunner.class)
public class AddCurrencyTest {
	private HttpServer server;
	private MainActivity main;
	private ShadowActivity.IntentForResult opened;
	private AddCurrencyActivity add;

	@Before
	public void openFromFab() throws Exception {
		server = Screens.startRateServer();
		main = Screens.launch().get();
		main.findViewById(R.id.fab).performClick();
		// The captured intent and request code are what MainActivity expects back, so the add
		// screen is built from that same intent.
		opened = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(AddCurrencyActivity.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals(1, opened.requestCode);
		add = Robolectric.buildActivity(AddCurrencyActivity.class, opened.intent).setup().get();
		// The pager's pages may get their adapters later, so the test waits for both before any
		// check.
		Screens.waitFor(() -> page(0).getAdapter() != null && page(1).getAdapter() != null);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private View fragmentView(int type) {
		return Screens.page(add, type);
	}

	private RecyclerView page(int type) {
		return fragmentView(type).findViewById(R.id.list_categories);
	}

	private String favorites() {
		return String.join(",", CurrencyData.getFavoriteCodes(add));
	}

	/** A tap looks up the base code in the background before it toggles, so the change lands later. */
	private void waitForFavorites(String expected) {
		Screens.waitFor(() -> favorites().equals(expected));
		// The extra idle time lets the row and result updates that follow the stored change
		// finish.
		Screens.idle(1000);
	}

	private int tint(View row) {
		// The tick's colour is read from its PorterDuff colour filter, which is what tells a base
		// tick from a favorite tick.
		return ((PorterDuffColorFilter) ((ImageView) row.findViewById(android.R.id.icon1)).getColorFilter()).getColor();
	}

	private SearchView searchView() {
		View text = add.findViewById(android.support.v7.appcompat.R.id.search_src_text);
		// Climbs from the search text field to the SearchView that holds it; the result is null
		// when no search box is on screen.
		while (text != null && !(text instanceof SearchView)) {
			text = (View) text.getParent();
		}
		return (SearchView) text;
	}

	@Test
	public void popularListTicksFavoritesAndTapsToggleThem() {
		RecyclerView popular = page(0);
		assertEquals("USD US Dollar | United States", Screens.rows(popular).get(0));
		assertEquals("EUR Euro | European Union", Screens.rows(popular).get(1));
		View base = popular.getChildAt(0), favorite = popular.getChildAt(1);
		assertEquals(View.VISIBLE, base.findViewById(android.R.id.icon1).getVisibility());
		// The base row, USD here, gets the base tint and a drawable beside its text; a favorite
		// gets the favorite tint and no drawable.
		assertEquals(add.getResources().getColor(R.color.check_base), tint(base));
		assertEquals(add.getResources().getColor(R.color.check_favorite), tint(favorite));
		assertNotNull(((TextView) base.findViewById(android.R.id.text2)).getCompoundDrawables()[0]);
		assertNull(((TextView) favorite.findViewById(android.R.id.text2)).getCompoundDrawables()[0]);
		assertEquals(View.GONE, fragmentView(0).findViewById(R.id.fastScroller).getVisibility());
		// The popular tab shows no search box, because only the visible page's menu appears.
		assertNull(searchView());

		// Tapping the base row changes nothing, and the result stays cancelled.
		Screens.touch(popular, 0, 0, 0, 0);
		assertEquals("EUR,JPY,GBP,CNY,HKD", favorites());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());

		Screens.touch(popular, 1, 0, 0, 0);
		// Tapping a ticked favorite removes it and sets the result to OK, so the main screen
		// reloads.
		waitForFavorites("JPY,GBP,CNY,HKD");
		assertEquals(View.GONE, popular.getChildAt(1).findViewById(android.R.id.icon1).getVisibility());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

		// Passing the result back makes MainActivity rebuild its list from storage, so JPY,
		// formerly second, is now first.
		shadowOf(main).receiveResult(opened.intent, shadowOf(add).getResultCode(), null);
		RecyclerView list = main.findViewById(R.id.list_favorites);
		Screens.waitFor(() -> Screens.rows(list).get(0).equals("JPY Japanese Yen | ¥ 15000.00"));
	}

	@Test
	public void allCurrenciesSearchAddsAndSubmitShowsAllAgain() {
		((ViewPager) add.findViewById(R.id.pager)).setCurrentItem(1);
		Screens.idle(1000);
		RecyclerView all = page(1);
		// 29 is the number of distinct currencies in the table, one row each.
		assertEquals(29, all.getAdapter().getItemCount());
		VerticalRecyclerViewFastScroller scroller = fragmentView(1).findViewById(R.id.fastScroller);
		assertEquals(View.VISIBLE, scroller.getVisibility());
		scroller.scrollTo(0f, true);
		// Scrolling to the top shows the first row's code in the indicator.
		assertEquals("AUD", Screens.text(fragmentView(1).findViewById(R.id.fastScrollerSectionTitleIndicator),
				xyz.danoz.recyclerviewfastscroller.R.id.section_indicator_text));

		SearchView search = searchView();
		search.setQuery("dong", false);
		Screens.idle(100);
		// The query narrows the list to a single row, VND's.
		assertEquals(1, all.getAdapter().getItemCount());
		Screens.touch(all, 0, 0, 0, 0);
		// Tapping an unticked currency appends it after the existing favorites.
		waitForFavorites("EUR,JPY,GBP,CNY,HKD,VND");

		search.setQuery("dong", true);
		// Submitting the query shows the whole list again.
		assertEquals(29, all.getAdapter().getItemCount());
		shadowOf(main).receiveResult(opened.intent, shadowOf(add).getResultCode(), null);
		RecyclerView list = main.findViewById(R.id.list_favorites);
		// VND is the sixth favorite, so the list is scrolled to bring its row into view, where it
		// shows a dash instead of an amount.
		list.scrollToPosition(5);
		Screens.waitFor(() -> Screens.rows(list).contains("VND Vietnamese Dong | ₫ -"));
	}
}
