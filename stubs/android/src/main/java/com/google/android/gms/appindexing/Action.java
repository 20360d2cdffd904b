// Stand-in for com.google.android.gms:play-services-appindexing's Action: not served; only the members this app calls.
package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * A user action on an app page (here: viewing a product or a product list), as App Indexing records it.
 * Two actions are the same when type, name and both URLs are the same: {@link AppIndexApi#end} ends the
 * action that {@link AppIndexApi#start} began.
 */
public final class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private final String type;
    private final String name;
    private final Uri webUrl;
    private final Uri appUri;

    private Action(String type, String name, Uri webUrl, Uri appUri) {
        this.type = type;
        this.name = name;
        this.webUrl = webUrl;
        this.appUri = appUri;
    }

    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action(type, name, webUrl, appUri);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Action)) {
            return false;
        }
        Action other = (Action) o;
        return same(type, other.type) && same(name, other.name) && same(webUrl, other.webUrl)
                && same(appUri, other.appUri);
    }

    @Override
    public int hashCode() {
        int h = type == null ? 0 : type.hashCode();
        h = 31 * h + (name == null ? 0 : name.hashCode());
        h = 31 * h + (webUrl == null ? 0 : webUrl.hashCode());
        return 31 * h + (appUri == null ? 0 : appUri.hashCode());
    }

    @Override
    public String toString() {
        return type + " \"" + name + "\" " + (appUri != null ? appUri : webUrl);
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
