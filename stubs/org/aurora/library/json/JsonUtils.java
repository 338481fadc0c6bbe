/*
 * Stand-in for the aurora library's JSON helper, which can't be had here: hands on to Gson, with
 * each field named by its JsonField annotation.
 */
package org.aurora.library.json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

import org.aurora.library.annotation.JsonField;

public class JsonUtils {
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field f) {
            JsonField name = f.getAnnotation(JsonField.class);
            return name != null ? name.name() : f.getName();
        }
    }).create();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
