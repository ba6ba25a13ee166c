/*
 * Adapts the fast-scroll library's title indicator to String sections. The section it receives is
 * shown unchanged, so the top of the all-currencies list shows AUD.
 */
package cache.wind.currency;

import android.content.Context;
import android.util.AttributeSet;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;

/**
 * The fast scroller's indicator, showing the code of the row at hand.
 */
public class CurrencySectionTitleIndicator extends SectionTitleIndicator<String> {
	public CurrencySectionTitleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setSection(String code) {
		setTitleText(code);
	}
}
