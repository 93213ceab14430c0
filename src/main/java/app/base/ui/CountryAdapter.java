/*
 * Backs a list of countries, one row each, showing the name with its dialing code and a flag built
 * from the two-letter country code. Positions map straight onto the list, and getCountry gives
 * typed access for the selection handler.
 */
package app.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevik.trainnr.member.R;

import app.data.program.Country;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CountryAdapter extends BaseAdapter {
    public final Context context;
    public final List<Country> countries;

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call; the recycled view passed in is not reused.
        View itemView = LayoutInflater.from(context).inflate(R.layout.country_list_item, parent, false);
        ((TextView) itemView.findViewById(R.id.country_name)).setText(countries.get(position).country_name + " (" + countries.get(position).isd_code + ")");
        TextView flagTextview = itemView.findViewById(R.id.country_flag);
        // Must hold at least two characters, or codePointAt(…, 1) below throws.
        String countryCodes = countries.get(position).country_code;
        Intrinsics.checkNotNull(countryCodes);
        // regional indicator symbol for 'A'
        int flagOffset = 0x1F1E6;
        // Each uppercase letter is shifted into the regional indicator range: for "US", 'U' gives
        // 0x1F1E6 + 20 = 0x1F1FA and 'S' gives 0x1F1E6 + 18 = 0x1F1F8. Lowercase letters land
        // outside that range and no flag forms.
        int firstChar = Character.codePointAt(countryCodes, 0) - 'A' + flagOffset;
        int secondChar = Character.codePointAt(countryCodes, 1) - 'A' + flagOffset;
        // Both code points lie above the BMP, so toChars yields a surrogate pair for each and the
        // joined string is four chars long.
        String countryFlag = new String(Character.toChars(firstChar)) + new String(Character.toChars(secondChar));
        flagTextview.setText(countryFlag);

        return itemView;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable if the list changes.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    public final Country getCountry(int position) {
        return (Country)this.countries.get(position);
    }

    public CountryAdapter(Context context, List<Country> list) {
        this.context = context;
        this.countries = list;
    }
}
