/*
 * Persists favorite sounds as a set of decimal strings of their sound resource ids, under one key
 * in a private SharedPreferences file. Each add or remove reads the current set, edits a copy and
 * writes the whole set back. Reads return the stored set, or an empty one when nothing is saved.
 */
package com.ixretec.babysounds;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class FavoritesHelper {
    private static final String PREFS_NAME = "com.ixretec.babysounds.Favorites";
    private static final String FAVORITES_KEY = "Favorites";

    public static void addFavorite(Context context, int soundResId) {
        // The set returned by getStringSet must not be modified in place, so the edit goes to a
        // copy; adding an id already present leaves the set unchanged.
        Set<String> favorites = new HashSet<>(getFavorites(context));
        favorites.add(String.valueOf(soundResId));
        saveFavorites(context, favorites);
    }

    public static void removeFavorite(Context context, int soundResId) {
        Set<String> favorites = new HashSet<>(getFavorites(context));
        favorites.remove(String.valueOf(soundResId));
        saveFavorites(context, favorites);
    }

    public static boolean isFavorite(Context context, int soundResId) {
        Set<String> favorites = getFavorites(context);
        return favorites.contains(String.valueOf(soundResId));
    }

    public static Set<String> getFavorites(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getStringSet(FAVORITES_KEY, new HashSet<>());
    }

    private static void saveFavorites(Context context, Set<String> favorites) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(FAVORITES_KEY, favorites);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate isFavorite sees the change.
        editor.apply();
    }
}
