/*
 * Stores and reads one boolean flag in a private SharedPreferences file whose file name and key
 * are the same string.
 */
package com.blogspot.cydelia.volume;

import android.content.Context;
import android.content.SharedPreferences;

public class RemoveAds {

    private static final String KEY_REMOVE = "com.blogspot.cydelia.volume.remove.ads";


    public static boolean isRemoveAds(final Context context) {
        SharedPreferences settings = context.getSharedPreferences(KEY_REMOVE, Context.MODE_PRIVATE);
        // Returns false until putRemoveAds has stored a value.
        return settings.getBoolean(KEY_REMOVE, false);
    }

    public static boolean putRemoveAds(final Context context, Boolean isRemoved){
        SharedPreferences settings = context.getSharedPreferences(KEY_REMOVE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // A null isRemoved throws NullPointerException when it is unboxed here.
        editor.putBoolean(KEY_REMOVE, isRemoved);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }
}
