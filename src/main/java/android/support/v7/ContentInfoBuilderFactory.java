package android.support.v7;

import android.view.ContentInfo;

public abstract class ContentInfoBuilderFactory {

    /**
     * Returns an instance of the builder which is initialized with the given content.
     */
    public static ContentInfo.Builder create(ContentInfo contentInfo) {
        // A new builder is returned on every call.
        return new ContentInfo.Builder(contentInfo);
    }
}
