/*
 * Marker event with no fields; its type is its only information.
 */
package com.belrotix.bean.events;

public final class PageRefreshEvent {
}
