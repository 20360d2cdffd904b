package com.ixveria.dikkop;

import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * Builder class for providing initialization
 * configurations to other methods.
 */
public class Dikkop {

    /**
     * A value of -1 means unset. init copies only the icons that were set, so unset ones keep what
     * ConfigurationProvider already holds.
     */
    public static class Builder {

        private static final String TAG = "Dikkop.Builder";

        private Application application;

        private Context context;

        private int color = -1;

        private int largeIcon = -1;

        private int smallIcon = -1;

        private int notificationType = NOTIFICATION_DEFAULT;

        private String tone;

        public Builder(@NonNull Application application) {
            this.application = application;
            // Both the application and its application context are kept; init does nothing if
            // either is null.
            context = application.getApplicationContext();
        }

        public Dikkop build() {
            // Dikkop keeps this same Builder, not a copy, so setters called after build still
            // affect a later init.
            return new Dikkop(this);
        }

        /**
         * Sets the fill color of the notification.
         *
         * @param color A valid color resource.
         * @return Builder.
         */
        public Builder setNotificationColor(@ColorRes int color) {
            this.color = color;
            return this;
        }

        /**
         * Sets the large icon of the notification.
         *
         * @param resId Resource id of the icon.
         * @return Builder.
         */
        public Builder setNotificationLargeIcon(@DrawableRes int resId) {
            this.largeIcon = resId;
            return this;
        }

        /**
         * Sets the small icon of the notification.
         *
         * @param resId Resource id of the icon.
         * @return Builder.
         */
        public Builder setNotificationSmallIcon(@DrawableRes int resId) {
            this.smallIcon = resId;
            return this;
        }

        /**
         * Sets the tone of the notification to the path provided.
         *
         * @param path    Path to the tone resource.
         * @return Builder.
         */
        public Builder setNotificationTone(String path) {
            this.tone = path;
            return this;
        }
    }

    // Notification defaults
    private static final int NOTIFICATION_DEFAULT = 0;

    private Builder mBuilder;

    /**
     * Returns silently when the builder, context or application is missing. Only the large and
     * small icons reach ConfigurationProvider here.
     */
    public static void init(@NonNull Dikkop dikkop) {
        if (dikkop.mBuilder == null ||
                dikkop.mBuilder.context == null ||
                dikkop.mBuilder.application == null) {
            return;
        }

        Builder mBuilder = dikkop.mBuilder;
        Context mContext = mBuilder.context;

        ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance();

        if (mBuilder.largeIcon != -1) configurationProvider.setLargeIcon(mBuilder.largeIcon);
        if (mBuilder.smallIcon != -1) configurationProvider.setSmallIcon(mBuilder.smallIcon);

        try {
            int largeIcon = mBuilder.largeIcon;
            int smallIcon = mBuilder.smallIcon;
            int color = mBuilder.color;
            String tone = mBuilder.tone;
        } catch (Exception e) {
        }
    }

    private Dikkop(Builder mBuilder) {
        this.mBuilder = mBuilder;
    }

}
