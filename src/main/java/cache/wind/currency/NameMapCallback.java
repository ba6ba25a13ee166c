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
		this.onDetectedCodeLoaded((String) result);
	}

	/**
	 * Third step: carries the detected code and map on to load the base code.
	 */
	public void onDetectedCodeLoaded(String detectedCode) {
		CurrencyData.loadBaseCode(parent.fragment.getActivity(),
				new CurrencyListBuilder(this, detectedCode));
	}
}
