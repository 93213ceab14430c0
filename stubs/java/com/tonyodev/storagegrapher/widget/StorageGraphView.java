// Stand-in for StorageGraphView of the StorageGrapher library (com.tonyodev.storagegrapher), which
// no served Maven repository provides: a horizontal bar split into coloured parts, one a
// StorageGraphBar and as wide as its percentage, over a legend of their titles and sizes. Only the
// members this app calls.
package com.tonyodev.storagegrapher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tonyodev.storagegrapher.StorageGraphBar;

public class StorageGraphView extends LinearLayout {
    private final LinearLayout graph;
    private final LinearLayout legend;

    public StorageGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        graph = new LinearLayout(context);
        graph.setOrientation(HORIZONTAL);
        addView(graph, new LayoutParams(LayoutParams.MATCH_PARENT, dp(16)));
        legend = new LinearLayout(context);
        legend.setOrientation(VERTICAL);
        legend.setPadding(0, dp(8), 0, 0);
        addView(legend, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Removes every bar and legend entry. */
    public void clear() {
        graph.removeAllViews();
        legend.removeAllViews();
    }

    /** Adds the bars after those already shown, each with its legend entry. */
    public void addBars(StorageGraphBar... bars) {
        for (StorageGraphBar bar : bars) {
            View part = new View(getContext());
            part.setBackgroundColor(bar.getColor());
            graph.addView(part, new LayoutParams(0, LayoutParams.MATCH_PARENT, Math.max(bar.getPercentage(), 0f)));
            TextView entry = new TextView(getContext());
            entry.setText(bar.getLegendTitle() + "  " + bar.getLegendSubtitle());
            entry.setCompoundDrawablePadding(dp(8));
            entry.setCompoundDrawablesRelative(swatch(bar.getColor()), null, null, null);
            legend.addView(entry);
        }
    }

    private android.graphics.drawable.Drawable swatch(int color) {
        android.graphics.drawable.ColorDrawable drawable = new android.graphics.drawable.ColorDrawable(color);
        drawable.setBounds(0, 0, dp(12), dp(12));
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
