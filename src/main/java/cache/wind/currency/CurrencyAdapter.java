/*
 * Backs a searchable RecyclerView list of currencies and also serves as its SectionIndexer. The
 * given entry list is kept whole, while a second list holds the rows now shown; filter and
 * resetFilter rebuild that second list, and the position-based methods index into it. Row text
 * comes from a table keyed by currency code, with columns chosen once from the device locale. The
 * favourite check, its colour and the detected-currency indicator are decided per row at bind
 * time.
 */
package cache.wind.currency;

import android.content.Context;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CurrencyAdapter extends RecyclerView.Adapter<CurrencyRowHolder> implements SectionIndexer {
    private final Context context;
    private final String defaultCode;
    /**
     * Full list of CodeEntry items; the adapter only reads it, so resetFilter can restore every
     * entry from it.
     */
    private final List items;
    private final String nameKey;
    private final String secondaryKey;
    private final String detectedCode;
    private final Map<String, Map<String, String>> table;
    /**
     * Rows actually displayed, starting as a copy of items; item count, binding, ids and sections
     * all read this list.
     */
    private final List visibleItems;

    CurrencyAdapter(Context context, List items, Map<String, Map<String, String>> table, String detectedCode, String defaultCode) {
        this.setHasStableIds(true);
        this.context = context;
        this.items = items;
        this.visibleItems = new ArrayList(items);
        this.table = table;
        this.detectedCode = detectedCode;
        this.defaultCode = defaultCode;
        Locale locale = context.getResources().getConfiguration().locale;
        // Language zh with country CN gives "zh-rCN", while en with US gives "en-rUS", which falls
        // to the plain columns below.
        String localeTag = locale.getLanguage() + "-r" + locale.getCountry();
        // Chinese locales have their own name columns in the currency table
        if(!"zh-rCN".equals(localeTag) && !"zh-rTW".equals(localeTag) && !"zh-rHK".equals(localeTag)) {
            this.nameKey = "currency_name";
        } else {
            this.nameKey = "currency_name_" + localeTag;
        }

        // Same three-locale test as above, here choosing the country column, so both keys come
        // from the same locale variant.
        if(!"zh-rCN".equals(localeTag) && !"zh-rTW".equals(localeTag) && !"zh-rHK".equals(localeTag)) {
            this.secondaryKey = "country_name";
        } else {
            this.secondaryKey = "country_name_" + localeTag;
        }
    }

    @Override
    public int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public CurrencyRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_currency_item, parent, false);
        return new CurrencyRowHolder(view);
    }

    @Override
    public void onBindViewHolder(CurrencyRowHolder holder, int position) {
        String code = ((CodeEntry)this.visibleItems.get(position)).code;
        Map<String, String> row = this.table.get(code);
        if(code == null) {
            holder.flagIcon.setImageResource(R.drawable.ic_missing);
        } else {
            // Every non-null code in the list must have a row in the table, or these lookups fail.
            String currencyName = row.get(this.nameKey);
            String countryName = row.get(this.secondaryKey);
            holder.flagIcon.setImageResource(CurrencyData.getFlagResource(this.context, code, R.drawable.ic_missing));
            int visibility;
            // The check shows for selected currencies and for the default one.
            if(Arrays.asList(CurrencyData.getFavoriteCodes(this.context)).contains(code) || this.defaultCode.equals(code)) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }

            holder.checkIcon.setVisibility(visibility);
            int colorRes;
            // A code that is both a favourite and the default gets the base colour, because this
            // test is checked first.
            if(this.defaultCode.equals(code)) {
                colorRes = R.color.check_base;
            } else {
                colorRes = R.color.check_favorite;
            }

            holder.checkIcon.setColorFilter(this.context.getResources().getColor(colorRes), Mode.SRC_IN);
            // Puts the code before the localized name, so code EUR with name text N reads "EUR N";
            // the second text view gets the country name.
            holder.nameText.setText(code + " " + currencyName);
            holder.nameText.setTextColor(this.context.getResources().getColor(R.color.item_name_text));
            holder.rateText.setText(countryName);
            holder.rateText.setTextColor(this.context.getResources().getColor(R.color.item_country_text));
            // Only the row matching detectedCode gets the leading indicator, tinted like its text.
            // Other rows clear it because holders are recycled.
            if(code.equals(this.detectedCode)) {
                Drawable indicator = this.context.getResources().getDrawable(R.drawable.ic_local_indicator);
                // getDrawable can return null; then no tint is applied, and passing null below
                // leaves the row with no leading drawable.
                if(indicator != null) {
                    int textColor = holder.rateText.getCurrentTextColor();
                    indicator.setColorFilter(textColor, Mode.SRC_IN);
                }

                holder.rateText.setCompoundDrawablesWithIntrinsicBounds(indicator, null, null, null);
            } else {
                holder.rateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

    }

    public void filter(String query) {
        // A null or empty query shows every item again.
        if(TextUtils.isEmpty(query)) {
            this.resetFilter();
        } else {
            this.visibleItems.clear();
            String lowerQuery = query.toLowerCase();
            Iterator iterator = this.items.iterator();

            while(iterator.hasNext()) {
                CodeEntry entry = (CodeEntry)iterator.next();
                // Matching ignores case and runs against the row map's string form, which holds
                // each column name and value, so an entry matches if any of that text contains the
                // query. Every item's code must have a table row.
                if(this.table.get(entry.code).toString().toLowerCase().contains(lowerQuery)) {
                    this.visibleItems.add(entry);
                }
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Out-of-range positions return -1, the RecyclerView value for no id; valid ones hash the code
     * string.
     */
    @Override
    public long getItemId(int position) {
        long id;
        if(position >= 0 && position < this.visibleItems.size()) {
            id = ((CodeEntry)this.visibleItems.get(position)).code.hashCode();
        } else {
            id = -1L;
        }

        return id;
    }

    public void resetFilter() {
        this.visibleItems.clear();
        this.visibleItems.addAll(this.items);
        this.notifyDataSetChanged();
    }

    public CodeEntry getItem(int position) {
        CodeEntry entry;
        if(position >= 0 && position < this.visibleItems.size()) {
            entry = (CodeEntry)this.visibleItems.get(position);
        } else {
            entry = null;
        }

        return entry;
    }

    @Override
    public int getPositionForSection(int section) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Each shown row is its own section, so a position equals its section index. Positions
        // past the end clamp to the last row, giving -1 when no rows are shown; negative positions
        // pass through unchanged.
        if(position >= this.visibleItems.size()) {
            position = -1 + this.visibleItems.size();
        }

        return position;
    }

    @Override
    public Object[] getSections() {
        // Rebuilt on each call from the shown rows and labelled by currency code, matching the
        // one-section-per-row scheme.
        String[] sections = new String[this.visibleItems.size()];

        for(int i = 0; i < sections.length; ++i) {
            sections[i] = ((CodeEntry)this.visibleItems.get(i)).code;
        }

        return sections;
    }
}
