package com.belrotix.bean.push;

/**
 * A route (deep link or push payload) waiting for the main screen to open it.
 */
public final class JPushTask {

    private static String pendingRoute;

    private JPushTask() {
    }

    public static String getPendingRoute() {
        return pendingRoute;
    }

    public static void setPendingRoute(String route) {
        pendingRoute = route;
    }

    /**
     * The pending route has been handled.
     */
    public static void setPendingTaskEnd() {
        pendingRoute = null;
    }
}
