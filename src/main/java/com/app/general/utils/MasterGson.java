package com.app.general.utils;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Turns objects into JSON strings and back with the shared Gson.
 */
public class MasterGson {
    private final Gson gson;

    @Inject
    public MasterGson(Gson gson) {
        this.gson = gson;
    }

    public String toJsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Typed as Object, so callers cast to the class they pass; Gson throws on malformed JSON.
     */
    public Object createPOJOfromString(String json, Class<?> type) {
        return gson.fromJson(json, type);
    }
}
