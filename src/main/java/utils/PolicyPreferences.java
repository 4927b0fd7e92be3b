/*
 * Stores and reads one boolean, whether the policy was accepted, in a private SharedPreferences
 * file whose name is the same string as the key; a read before any write returns false.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PolicyPreferences {

    private static final String KEY_POLICY = "com.blogspot.cydelia.volume.policy.accepted";

    /**
     * Returns false until the policy has been accepted.
     */
    public static boolean isPolicyAccepted(final Context context) {
        SharedPreferences settings = context.getSharedPreferences(KEY_POLICY, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_POLICY, false);
    }

    public static boolean setPolicyAccepted(final Context context, boolean accepted) {
        SharedPreferences settings = context.getSharedPreferences(KEY_POLICY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_POLICY, accepted);
        // commit writes at once and reports whether the write succeeded, and the caller gets that
        // result.
        return editor.commit();
    }
}
