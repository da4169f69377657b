package com.shop.keshi;

import android.widget.EditText;

import java.util.Locale;

/** Reads the price dialog's bounds and turns them into the query part the search server takes. */
class PriceRange {

    static double parse(EditText input) {
        try {
            return Math.max(0, Double.parseDouble(input.getText().toString()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "&price_last_coupon_start=1.00&price_last_coupon_end=9.50"; a bound of 0 is left out. */
    static String query(double min, double max) {
        String q = "";
        if (min > 0) {
            q += String.format(Locale.US, "&price_last_coupon_start=%.2f", min);
        }
        if (max > 0) {
            q += String.format(Locale.US, "&price_last_coupon_end=%.2f", max);
        }
        return q;
    }
}
