package android.support.v7;

import android.content.res.Configuration;

public abstract class ConfigurationFields {

    /**
     * Sets the value of {@link Configuration#colorMode}.
     *
     * @param value The new value.
     */
    public static void setColorMode(Configuration configuration,
            int value) {
        // Mutates the caller's object in place, without checking the value.
        configuration.colorMode = value;
    }
}
