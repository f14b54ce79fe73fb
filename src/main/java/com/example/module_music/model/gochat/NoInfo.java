/*
 * Declares no fields, so decoding JSON into this type keeps nothing.
 */
package com.example.module_music.model.gochat;

public class NoInfo
{
}
