/*
 * Row view holder that looks up the flag icon, check icon, name text and rate text once by the
 * platform ids icon, icon1, text1 and text2, so binding needs no further searches.
 */
package cache.wind.currency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CurrencyRowHolder extends RecyclerView.ViewHolder{
	public final ImageView flagIcon;
	public final ImageView checkIcon;
	public final TextView nameText;
	public final TextView rateText;

	public CurrencyRowHolder(View itemView) {
		super(itemView);
		flagIcon = itemView.findViewById(android.R.id.icon);
		checkIcon = itemView.findViewById(android.R.id.icon1);
		nameText = itemView.findViewById(android.R.id.text1);
		rateText = itemView.findViewById(android.R.id.text2);
	}
}
