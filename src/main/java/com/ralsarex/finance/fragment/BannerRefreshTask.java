/*
 * Rebuilds the banner view from the fragment's imageDescriptions, which are passed as picture
 * URLs, and its bannerTitles, which are passed as captions.
 */
package com.ralsarex.finance.fragment;

class BannerRefreshTask implements Runnable {
    final ChoicenessFragment fragment;

    BannerRefreshTask(ChoicenessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Nothing happens when the banner view is absent.
        if (fragment.ivp_ad != null) {
            fragment.ivp_ad.setFlagRefresh(true);
            fragment.ivp_ad.removeAllViews();
            fragment.ivp_ad.reset();
            fragment.ivp_ad.setPicUrls(fragment.imageDescriptions);
            fragment.ivp_ad.setImageDescriptions(fragment.bannerTitles);
            fragment.ivp_ad.invalidate();
            fragment.ivp_ad.setup(fragment.getActivity());
        }
    }
}
