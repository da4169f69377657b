package com.lormemex.search.pinduoduo;

import com.shop.keshi.PriceDialog;

import java.util.Locale;

/**
 * Price dialog of the sort bar: "确定" keeps the typed bounds, "重置" clears them; the bounds become
 * queryBase ("&price_last_coupon_start=…&price_last_coupon_end=…", a bound of 0 left out) and the host is told.
 */
public class PriceRangeDialogListener implements PriceDialog.Button2Callback {
    Leitab tab;

    public PriceRangeDialogListener(Leitab tab) {
        this.tab = tab;
    }

    public void backString(boolean ok, String value) {
        tab.minPrice = ok ? parse(tab.priceDialog.minInput.getText().toString()) : 0;
        tab.maxPrice = ok ? parse(tab.priceDialog.maxInput.getText().toString()) : 0;
        tab.queryBase = (tab.minPrice > 0 ? String.format(Locale.US, "&price_last_coupon_start=%.2f", tab.minPrice) : "")
                + (tab.maxPrice > 0 ? String.format(Locale.US, "&price_last_coupon_end=%.2f", tab.maxPrice) : "");
        tab.listener.onSortChanged();
    }

    static double parse(String text) {
        try {
            return Math.max(0, Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
