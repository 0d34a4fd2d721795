package com.mitabex.securevpn.browser.model;

/**
 * One saved page of the browser: its title and address.
 */
public class Bookmark {
    private final String title;
    private final String url;

    public Bookmark(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
