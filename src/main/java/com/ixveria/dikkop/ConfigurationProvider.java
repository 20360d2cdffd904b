/*
 * Keeps the small and large notification icon resource ids in one lazily created shared instance;
 * Dikkop.init writes them and the push handler reads them for each notification.
 */
package com.ixveria.dikkop;

/**
 * Commonly used configuarations. Things like icons, colors, etc.
 */
public class ConfigurationProvider {

    private static ConfigurationProvider INSTANCE;

    public static ConfigurationProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ConfigurationProvider();
        }
        return INSTANCE;
    }

    /**
     * Both ids stay 0 until a setter runs, and Dikkop.init skips a setter while its builder value
     * is still -1.
     */
    private int smallIcon;

    private int largeIcon;

    private ConfigurationProvider() {
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }
}
