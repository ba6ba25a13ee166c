package cache.wind.currency;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

class AmountTextWatcher implements TextWatcher {
	private final EditText amountInput;
	private final MainPageBinder page;

	AmountTextWatcher(MainPageBinder page, EditText amountInput) {
		this.page = page;
		this.amountInput = amountInput;
	}

	/**
	 * An empty field falls back to the hint, so clearing the input reverts to the hint's amount.
	 * Text that is not yet a number, such as a lone ".", keeps the last amount.
	 */
	public void afterTextChanged(Editable s) {
		try {
			page.holder.parent.activity.adapter.setAmount(Float.parseFloat(TextUtils
					.isEmpty(s.toString()) ? amountInput.getHint().toString()
					: s.toString()));
		} catch (NumberFormatException e) {
			return;
		}
		page.holder.parent.activity.adapter.notifyDataSetChanged();
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
