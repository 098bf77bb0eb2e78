/*
 * Text params keep one value per key, so a repeated key keeps the last value, while files put
 * under one key pile up in a list.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for OkGo's HttpParams (not served): text and file params in order; null values are left out. */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, File file) {
        if (key == null || file == null) return;
        List<File> files = fileParamsMap.get(key);
        if (files == null) fileParamsMap.put(key, files = new ArrayList<>());
        files.add(file);
    }

    public void put(HttpParams other) {
        urlParamsMap.putAll(other.urlParamsMap);
        for (Map.Entry<String, List<File>> e : other.fileParamsMap.entrySet())
            for (File file : e.getValue()) put(e.getKey(), file);
    }
}
