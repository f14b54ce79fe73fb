/*
 * Collects key-value pairs into one JSONObject through chained addParams calls and serializes it
 * with build.
 */
package com.example.module_music.protocol;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    private JSONObject jsonObject = new JSONObject();

    public <T> JsonBuilder addParams(String key, T value) {
        try {
            // Lists become JSONArrays element by element; every other value, including maps and
            // arrays, goes to put unchanged.
            if (value instanceof List) {
                JSONArray jsonArray = new JSONArray();
                List values = (List) value;
                for (Object obj : values) {

                    jsonArray.put(obj);
                }
                jsonObject.put(key, jsonArray);
            } else {
                // A null value removes the key rather than writing a JSON null.
                jsonObject.put(key, value);
            }

        } catch (JSONException e) {
            // A rejected value, such as a NaN double, is logged and skipped, so the chain
            // continues without that key.
            e.printStackTrace();
        }
        return this;
    }

    public String build() {
        return jsonObject.toString();
    }
}
