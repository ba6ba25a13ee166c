/*
 * A drag-sortable RecyclerView adapter for the favorite currencies on the main page. At
 * construction it copies the saved favorite codes into its own item list. Each bound row gets a
 * flag, a name looked up in the name map under a locale-dependent key, a check mark on the
 * selected code, and a converted amount loaded through RateViewCallback. The swipe, drag and undo
 * handlers change the items through swapPositions, removeItem and insertItem, then send the notify
 * calls themselves.
 */
package cache.wind.currency;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class CurrencyListAdapter extends com.du.android.recyclerview.DragSortAdapter {

	private final Context context;
	private final List<CurrencyItem> items;
	private final Map nameMap;
	/**
	 * Key into each currency's nested name map, fixed once in the constructor from the device
	 * locale.
	 */
	private final String nameKey;
	private String selectedCode;
	/**
	 * Amount converted on every bind; setAmount only stores it, so callers must notify the adapter
	 * for rows to show it.
	 */
	private float amount;

	CurrencyListAdapter(Context context, Map nameMap, String selectedCode, float newValue) {
		this.context = context;
		this.items=new ArrayList<CurrencyItem>();
		this.nameMap = nameMap;
		this.selectedCode = selectedCode;
		this.amount = newValue;
		setHasStableIds(true);
		String[] codes = CurrencyData.getFavoriteCodes(context);
		for (int i = 0; i < codes.length; ++i) {
			this.items.add(new CurrencyItem(codes[i]));
		}
		// Builds a tag from the language and the country, e.g. zh and TW give zh-rTW, which
		// selects currency_name_zh-rTW; en and US give en-rUS, which falls back to currency_name.
		String locale = this.context.getResources().getConfiguration().locale
				.getLanguage()
				+ "-r"
				+ this.context.getResources().getConfiguration().locale
						.getCountry();
		if ("zh-rCN".equals(locale) || "zh-rTW".equals(locale)
				|| "zh-rHK".equals(locale)) {
			this.nameKey = "currency_name_" + locale;
		} else {
			this.nameKey = "currency_name";
		}
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public void setAmount(float newValue) {
		this.amount = newValue;
	}

	@Override
	public void swapPositions(int fromPosition, int toPosition) {
		// Only reorders the backing list; SwipeCallback sends the move and change notifications
		// afterwards.
		Collections.swap(items, fromPosition, toPosition);
	}

	public void insertItem(int position, CurrencyItem item) {
		// Position must lie in 0..size or add throws; UndoClickListener notifies the insertion
		// itself.
		items.add(position, item);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((CurrencyViewHolder)holder,position);
	}

	public void bindItem(final CurrencyViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		final String code = items.get(position).code;
		// Each code maps to a nested map of names, read below with nameKey.
		Map localeName = ((Map) nameMap.get(code));
		if (code == null) {
			holder.flagIcon.setImageResource(R.drawable.ic_missing);
		} else {
			String value = (String) localeName.get(nameKey);
			holder.flagIcon.setImageResource(CurrencyData.getFlagResource(context, code,
					R.drawable.ic_missing));
			// Only the selected code shows the tinted done icon; other rows set the check to GONE
			// so a recycled holder drops an earlier mark.
			if (code.equals(selectedCode)) {
				Drawable icon = context.getResources().getDrawable(
						R.drawable.ic_menu_done);
				if (icon != null) {
					icon.setColorFilter(context.getResources().getColor(
							R.color.material_cyan_200),
							PorterDuff.Mode.SRC_IN);
				}

				holder.checkIcon.setImageDrawable(icon);
				holder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				holder.checkIcon.setVisibility(View.GONE);
			}

			holder.nameText.setText(code + ' ' + value);
			// The converted amount arrives later through RateViewCallback, which writes it into
			// this holder's rate text.
			CurrencyData.loadConvertedAmount(context,
					code, amount,
					new RateViewCallback(this, holder));
		}
	}

	public void setSelectedCode(String newValue) {
		this.selectedCode = newValue;
	}

	public void replaceItems(List<CurrencyItem> items) {
		this.items.clear();
		this.items.addAll(items);
	}

	@Override
	public long getItemId(int position) {
		// With stable ids on, the code's hash serves as the row id; a position outside the list
		// gives -1.
		return position >= 0 && position < items.size() ? items
				.get(position).code.hashCode() : -1;
	}

	public CurrencyViewHolder createHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view = layoutInflater.inflate(R.layout.lv_currency_item, parent, false);
		return new CurrencyViewHolder(view);
	}
	
	public CurrencyItem getItem(int position) {
		// Returns null instead of throwing for positions outside 0..size-1, and removeItem does
		// the same; callers check for null.
		return position >= 0 && position < items.size() ? items
				.get(position) : null;
	}

	public CurrencyItem removeItem(int position) {
		return position >= 0 && position < items.size() ? items
				.remove(position) : null;
	}
}
