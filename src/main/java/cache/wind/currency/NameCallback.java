/*
 * Writes a loaded currency name into the header name view of the CurrencySelectCallback that
 * started the load.
 */
package cache.wind.currency;

class NameCallback implements ResultCallback {
	private final CurrencySelectCallback parent;

	NameCallback(CurrencySelectCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		setName((String) result);
	}

	public void setName(String name) {
		parent.nameView.setText(name);
	}
}
