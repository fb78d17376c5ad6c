/*
 * Persists the favourite wallpaper ids as a JSON array of integers under one key in a private
 * SharedPreferences file, using Gson for conversion. Every operation reloads the whole list, and
 * save and delete rewrite it in full with apply, which updates memory at once and writes to disk
 * asynchronously.
 */
package com.lanrotro.pawpatrolwallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataStorage {
    private static final String FAV_IMAGES_PREFERENCES = "FAV_IMAGES_PREFERENCES";
    private static final String FAV_IMAGES = "FAV_IMAGES";


    public static void saveFavoriteImage(Context context, int idImg) {
        Gson gson = new Gson();
        List<Integer> listImgId = new ArrayList<>();

        // getFavoritesImages returns null when nothing is stored yet, because Gson yields null for
        // the empty default string; a new list is then started, so a first save of id 5 stores
        // [5].
        if(getFavoritesImages(context) != null && !getFavoritesImages(context).isEmpty()){
            listImgId = getFavoritesImages(context);
        }
        listImgId.add(idImg);

        String jsonText = gson.toJson(listImgId);

        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(FAV_IMAGES_PREFERENCES, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(FAV_IMAGES, jsonText);

        editor.apply();
    }

    public static void deleteFavoriteImage(Context context, int idImg) {
        Gson gson = new Gson();
        List<Integer> listImgId = getFavoritesImages(context);

        // Integer.valueOf selects remove(Object), deleting the first entry equal to the id; a
        // plain int would pick remove(int) and delete by position instead.
        listImgId.remove(Integer.valueOf(idImg));

        String jsonText = gson.toJson(listImgId);

        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(FAV_IMAGES_PREFERENCES, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(FAV_IMAGES, jsonText);

        editor.apply();
    }

    public static boolean checkIsFavoriteImage(Context context, int idImg) {

        List<Integer> listIdImg = getFavoritesImages(context);

        // No stored list (null) or an empty one counts as not favourite.
        if(listIdImg == null || listIdImg.isEmpty()) return false;

        return listIdImg.contains(idImg);
    }

    public static List<Integer> getFavoritesImages(Context context) {

        Gson gson = new Gson();

        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(FAV_IMAGES_PREFERENCES, Context.MODE_PRIVATE);

        String jsonText = sharedPreferences.getString(FAV_IMAGES, "");

        return gson.fromJson(jsonText, new TypeToken<ArrayList<Integer>>(){}.getType());
    }
}
