package g4;

/** Stand-in for FirebaseRemoteConfigSettings (obfuscated name). */
public class j_2 {

    public final long minimumFetchIntervalInSeconds;

    private j_2(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    /** Its builder. */
    public static class b_2 {

        private long minimumFetchIntervalInSeconds = 43200L;

        /** setMinimumFetchIntervalInSeconds */
        public b_2 d(long seconds) {
            // Unlike the real builder, a negative interval is not rejected.
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        /** build */
        public j_2 c() {
            return new j_2(minimumFetchIntervalInSeconds);
        }
    }
}
