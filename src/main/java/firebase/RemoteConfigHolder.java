/*
 * Holds one FirebaseRemoteConfig for the whole process in an instance created when the class
 * loads. getRemoteConfig returns null until setRemoteConfig has been called, so readers must run
 * after that call.
 */
package firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Keeps the process's remote config, which MyApplication sets at start.
 */
public class RemoteConfigHolder {

    private static final RemoteConfigHolder instance = new RemoteConfigHolder();

    private FirebaseRemoteConfig remoteConfig;

    public static RemoteConfigHolder getInstance() {
        return instance;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public void setRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
