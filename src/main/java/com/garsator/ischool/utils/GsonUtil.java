/*
 * Parses JSON into a given class, creating a new Gson for each call.
 */
package com.garsator.ischool.utils;

import com.google.gson.Gson;

public class GsonUtil {

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
