// Stand-in for youth5201314's banner 1.4 (com.youth.banner), which no registry serves at that
// version: see Banner.
package com.youth.banner.listener;

/** Told which picture of a Banner was clicked. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
