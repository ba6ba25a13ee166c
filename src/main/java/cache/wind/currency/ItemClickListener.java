package cache.wind.currency;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickListener implements com.du.android.recyclerview.d {
	final CurrencyListBuilder owner;

	ItemClickListener(CurrencyListBuilder owner) {
		this.owner = owner;
	}

	@Override
	public void a(RecyclerView parent, View view, int position) {
		CurrencyData.loadBaseCode(owner.parent.parent.fragment.getActivity(),
				new CodeSelectCallback(this, position));
	}

	@Override
	public void b(RecyclerView parent, View view, int position) {
	}
}
