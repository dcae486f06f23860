/*
 * Reads and writes the MIME type list as one JSON array string under a single preference key.
 * loadAll builds items from that array, or from DEFAULTS while nothing is stored. saveAll replaces
 * the whole array with the given items.
 */
package com.zalteria.app.defaultappmanager;

import android.content.SharedPreferences;

import app.minetype.MineTypeItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the MIME type list in the app's preferences as JSON. Until a list is saved, it holds the
 * app's fixed default types.
 */
public final class MineTypeStore {
    private static final String KEY = "mime_types";
    /**
     * Each row is content type, extension and category; loadAll turns the first into a uid such as
     * filetype_application/pdf.
     */
    private static final String[][] DEFAULTS = {
            {"application/pdf", "pdf", "document"},
            {"text/plain", "txt", "document"},
            {"image/jpeg", "jpg", "image"},
            {"image/png", "png", "image"},
            {"audio/mpeg", "mp3", "audio"},
            {"video/mp4", "mp4", "video"},
    };

    private final SharedPreferences prefs;

    public MineTypeStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public List<MineTypeItem> loadAll() {
        List<MineTypeItem> list = new ArrayList<>();
        String json = prefs.getString(KEY, null);
        // Only a missing key brings back the defaults. A saved empty list is stored as [] and
        // loads as empty.
        if (json == null) {
            for (String[] type : DEFAULTS) {
                // Default types load both checked and fixed.
                list.add(new MineTypeItem("filetype_" + type[0], type[0], type[1], type[2], true, true, 0));
            }
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // uid, isChecked and isFixed must be present or parsing fails; absent text fields
                // load as empty strings.
                list.add(new MineTypeItem(o.getString("uid"), o.optString("contentType"), o.optString("extension"),
                        o.optString("category"), o.getBoolean("isChecked"), o.getBoolean("isFixed"), 0));
            }
        } catch (JSONException e) {
            // Stored data that cannot be parsed ends the load with an unchecked exception instead
            // of a partial list.
            throw new IllegalStateException(e);
        }
        return list;
    }

    public void saveAll(List<MineTypeItem> items) {
        JSONArray array = new JSONArray();
        try {
            for (MineTypeItem item : items) {
                array.put(new JSONObject().put("uid", item.uid).put("contentType", item.contentType)
                        .put("extension", item.extension).put("category", item.category)
                        .put("isChecked", item.isChecked).put("isFixed", item.isFixed));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // commit writes synchronously, so a loadAll right after sees the new list.
        prefs.edit().putString(KEY, array.toString()).commit();
    }
}
