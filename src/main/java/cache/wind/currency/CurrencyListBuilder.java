package cache.wind.currency;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

/**
 * Last step of the load chain. Builds the adapter from the code list, map, detected code and loaded
 * base code.
 */
class CurrencyListBuilder implements ResultCallback {
	final NameMapCallback parent;
	private final String detectedCode;

	CurrencyListBuilder(NameMapCallback parent, String detectedCode) {
		this.parent = parent;
		this.detectedCode = detectedCode;
	}

	@Override
	public void onResult(Object result) {
		this.onBaseCodeLoaded((String) result);
	}

	/**
	 * baseCode holds what loadBaseCode produced.
	 */
	public void onBaseCodeLoaded(String baseCode) {
		List entries = new ArrayList();

		for (String code : (List<String>) parent.parent.list) {
			entries.add(new CodeEntry(code));
		}

		parent.parent.fragment.adapter = new CurrencyAdapter(
				parent.parent.fragment.getActivity(), entries, parent.map, detectedCode,
				baseCode);

		RecyclerView mainList = parent.parent.view
				.findViewById(R.id.list_categories);
		mainList.setLayoutManager(new LinearLayoutManager(
				parent.parent.fragment.getActivity()));

		// Item changes won't resize the RecyclerView itself.
		mainList.setHasFixedSize(true);

		mainList.setAdapter(parent.parent.fragment.adapter);
		
		mainList.addOnItemTouchListener(new com.du.android.recyclerview.ItemTouchListenerAdapter(mainList,
				new ItemClickListener(this)));
		
		VerticalRecyclerViewFastScroller verticalRecyclerViewFastScroller = parent.parent.view
                .findViewById(R.id.fastScroller);

		
        // Connect the recycler to the scroller (to let the scroller scroll the list)
        verticalRecyclerViewFastScroller.setRecyclerView(mainList);

        // Connect the scroller to the recycler (to let the recycler scroll the scroller's handle)
        mainList.setOnScrollListener(verticalRecyclerViewFastScroller.getOnScrollListener());
        
        CurrencySectionTitleIndicator sectionTitleIndicator = parent.parent.view
                .findViewById(R.id.fastScrollerSectionTitleIndicator);

        // Connect the section indicator to the scroller
        verticalRecyclerViewFastScroller.setSectionIndicator(sectionTitleIndicator);

		// The fast scroller is hidden for type 0. The layout keeps it hidden until it has its list,
		// as it can't lay out without one.
		if(parent.parent.fragment.getArguments().getInt("KEY_FRAGMENT_TYPE")==0) {
			verticalRecyclerViewFastScroller.setVisibility(View.GONE);
		} else {
			verticalRecyclerViewFastScroller.setVisibility(View.VISIBLE);
		}
		
		// The loading line is hidden last, after the list is wired.
		parent.parent.view.findViewById(R.id.lineloading)
				.setVisibility(View.GONE);
	}
}
