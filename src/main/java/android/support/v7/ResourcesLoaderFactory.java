/*
 * Creates a new ResourcesLoader through its no-argument constructor on each call.
 */
package android.support.v7;

import android.content.res.loader.ResourcesLoader;

public abstract class ResourcesLoaderFactory {


    public static ResourcesLoader create() {
        return new ResourcesLoader();
    }
}
