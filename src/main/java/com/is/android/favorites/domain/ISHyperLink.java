/*
 * Holds one link as a plain url plus separate deep-link targets for Android and for iOS. It
 * exposes plain accessors; nothing is checked or given a default value.
 */
package com.is.android.favorites.domain;

public class ISHyperLink {
    private String url;
    private ISDeepLink android;
    private ISDeepLink ios;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ISDeepLink getAndroid() {
        return android;
    }

    public void setAndroid(ISDeepLink android) {
        this.android = android;
    }

    public ISDeepLink getIos() {
        return ios;
    }

    public void setIos(ISDeepLink ios) {
        this.ios = ios;
    }
}
