/*
 * Holds one static map of ads, which AdListCallback rebuilds by each ad's position key.
 */
package app.ad;

import com.example.base.utils.CollectionUtils;

import app.ad.model.Ad;

import java.util.Map;

public final class AdCache {
    public static final Map<String, Ad> adsMap = CollectionUtils.createMap();
}
