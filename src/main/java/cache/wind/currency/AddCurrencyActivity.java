/*
 * Sets up the add-currency screen as a ViewPager of CurrencyFragment pages with tabs that mirror
 * them. The tab titles come from the currency_tabs array. Each page is told its index as its
 * fragment type, so the array's order decides which list each tab shows.
 */
package cache.wind.currency;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * The popular currencies (KEY_FRAGMENT_TYPE 0) and all currencies (1), a tab each. Only the shown
 * page's options menu is visible.
 */
public class AddCurrencyActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_currency);
		ViewPager pager = findViewById(R.id.pager);
		// The tab strip is wired after the adapter is set, because it takes its page count and
		// titles from that adapter.
		pager.setAdapter(new PagerAdapter(getSupportFragmentManager(),
				getResources().getStringArray(R.array.currency_tabs)));
		((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
	}

	static class PagerAdapter extends FragmentPagerAdapter {
		private final String[] titles;

		PagerAdapter(FragmentManager manager, String[] titles) {
			super(manager);
			this.titles = titles;
		}

		@Override
		public Fragment getItem(int position) {
			Bundle arguments = new Bundle();
			// The page index is the type, so the first title must belong to type 0 and the second
			// to type 1.
			arguments.putInt("KEY_FRAGMENT_TYPE", position);
			CurrencyFragment fragment = new CurrencyFragment();
			fragment.setArguments(arguments);
			return fragment;
		}

		@Override
		public int getCount() {
			// There is one page per title, so the resource array alone sets how many tabs appear.
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}
}
