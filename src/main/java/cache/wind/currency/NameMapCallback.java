package cache.wind.currency;

import java.util.Map;

class NameMapCallback implements ResultCallback {
	final Map map;
	final CodeMapCallback parent;

	NameMapCallback(CodeMapCallback parent, Map map) {
		this.parent = parent;
		this.map = map;
	}

	@Override
	public void onResult(Object result) {
		this.onKeyLoaded((String) result);
	}

	/**
	 * Third step: carries the key and map on to load the base code.
	 */
	public void onKeyLoaded(String key) {
		CurrencyData.loadBaseCode(parent.fragment.getActivity(),
				new CurrencyListBuilder(this, key));
	}
}
