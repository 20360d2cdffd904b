package android.support.v7;

import android.content.res.loader.ResourcesLoader;

public abstract class e3 {


    /**
     * Each call returns a separate, new loader instance.
     */
    public static ResourcesLoader a() {
        return new ResourcesLoader();
    }
}
