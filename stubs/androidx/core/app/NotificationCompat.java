package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for AndroidX NotificationCompat (obfuscated builder methods) over the platform builder. */
public class NotificationCompat {

    public static class Builder {

        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            // Notification.Builder with a channel id needs API 26; the real compat builder also
            // works below it.
            builder = new Notification.Builder(context, channelId);
        }

        /** setContentTitle */
        public Builder k(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentIntent */
        public Builder i(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setOngoing */
        public Builder s(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /** setAutoCancel */
        public Builder f(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** setSmallIcon */
        public Builder v(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** setTicker */
        public Builder y(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        /** setContentText */
        public Builder j(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** build */
        public Notification b() {
            return builder.build();
        }
    }
}
