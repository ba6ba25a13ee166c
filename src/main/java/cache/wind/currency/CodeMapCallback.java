package cache.wind.currency;

import android.view.View;

import java.util.List;
import java.util.Map;

class CodeMapCallback implements ResultCallback {
	final View view;
	final List list;
	final CurrencyFragment fragment;

	CodeMapCallback(CurrencyFragment fragment, List list, View view) {
		this.fragment = fragment;
		this.list = list;
		this.view = view;
	}

	@Override
	public void onResult(Object result) {
		this.onMapLoaded((Map) result);
	}

	/**
	 * Second step of the chain (codes, info map, detected code, base code): keeps the map and loads
	 * the detected code.
	 */
	public void onMapLoaded(Map map) {
		CurrencyData.loadDetectedCode(fragment.getActivity(),
				new NameMapCallback(this, map));
	}
}
