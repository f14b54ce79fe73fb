/*
 * A null-safe emptiness check for collections, and a factory for an empty, mutable HashMap whose
 * types come from the call site.
 */
package com.example.base.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <K, V> Map<K, V> createMap() {
        return new HashMap<>();
    }
}
