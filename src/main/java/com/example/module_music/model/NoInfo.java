/*
 * Declares an empty class with no fields or methods.
 */
package com.example.module_music.model;

public class NoInfo {
}
