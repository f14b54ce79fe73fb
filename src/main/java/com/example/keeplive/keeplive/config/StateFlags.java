/*
 * Holds a single process-wide on/off flag in a static field.
 */
package com.example.keeplive.keeplive.config;

public class StateFlags {

    public static boolean enabled;

}
