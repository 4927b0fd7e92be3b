package firebase;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hands the app's events to Firebase Analytics, which MyApplication sets at start.
 */
public class AnalyticsTracker {

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    private FirebaseAnalytics firebaseAnalytics;

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void logEvent(String eventName) {
        firebaseAnalytics.logEvent(eventName, null);
    }
}
