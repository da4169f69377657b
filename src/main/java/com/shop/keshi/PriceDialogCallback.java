package com.shop.keshi;

/**
 * Price dialog of the filter bar: "确定" keeps the typed bounds (an empty or unreadable one is 0,
 * no bound), "重置" clears both; the bounds go into the category-mode query and the host searches
 * again.
 */
public class PriceDialogCallback implements PriceDialog.Button2Callback {
    Gaojishaixuan2 panel;

    public PriceDialogCallback(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void backString(boolean ok, String value) {
        panel.minPrice = ok ? PriceRange.parse(panel.priceDialog.minPriceInput) : 0;
        panel.maxPrice = ok ? PriceRange.parse(panel.priceDialog.maxPriceInput) : 0;
        panel.search = PriceRange.query(panel.minPrice, panel.maxPrice);
        panel.listener.onReset();
    }
}
