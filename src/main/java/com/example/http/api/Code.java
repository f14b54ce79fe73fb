/*
 * Holds HTTP-style status codes, for success and for network, server and unknown errors, as string
 * constants; the private constructor leaves `INSTANCE` as the only instance.
 */
package com.example.http.api;

public final class Code {
    public static final String NETWORK_ERROR = "-1000";
    public static final String SERVER_ERROR = "-500";
    public static final String SUCCESS = "200";
    public static final String SUCCESS2 = "20000";
    public static final String UNKONW_ERROR = "-10000";
    public static final Code INSTANCE = new Code();

    private Code() {}
}
