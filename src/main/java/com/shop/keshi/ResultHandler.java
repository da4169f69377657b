package com.shop.keshi;

/**
 * Price dialog of the sort bar: "确定" keeps the typed bounds, "重置" clears them; the bounds become
 * orderSuffix and the host is told.
 */
public class ResultHandler implements PriceDialog.Button2Callback {
    Leitab tab;

    public ResultHandler(Leitab tab) {
        this.tab = tab;
    }

    public void backString(boolean ok, String value) {
        tab.minPrice = ok ? PriceRange.parse(tab.priceDialog.minPriceInput) : 0;
        tab.maxPrice = ok ? PriceRange.parse(tab.priceDialog.maxPriceInput) : 0;
        tab.orderSuffix = PriceRange.query(tab.minPrice, tab.maxPrice);
        tab.listener.onSortChanged();
    }
}
