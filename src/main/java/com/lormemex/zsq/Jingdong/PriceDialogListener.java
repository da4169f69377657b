package com.lormemex.zsq.Jingdong;

import com.shop.keshi.PriceDialog;

import java.util.Locale;

/**
 * Price dialog of the sort bar: "确定" keeps the typed bounds, "重置" clears them; the bounds become
 * extraParam ("&price_last_coupon_start=…&price_last_coupon_end=…", a bound of 0 left out) and the host is told.
 */
public class PriceDialogListener implements PriceDialog.Button2Callback {
    Leitab tab;

    public PriceDialogListener(Leitab tab) {
        this.tab = tab;
    }

    public void backString(boolean ok, String value) {
        tab.minPrice = ok ? parse(tab.priceDialog.minPriceInput.getText().toString()) : 0;
        tab.maxPrice = ok ? parse(tab.priceDialog.maxPriceInput.getText().toString()) : 0;
        tab.extraParam = (tab.minPrice > 0 ? String.format(Locale.US, "&price_last_coupon_start=%.2f", tab.minPrice) : "")
                + (tab.maxPrice > 0 ? String.format(Locale.US, "&price_last_coupon_end=%.2f", tab.maxPrice) : "");
        tab.categoryListener.onTabFive(tab.mark);
    }

    static double parse(String text) {
        try {
            return Math.max(0, Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
