/*
 * Final subclass of ApiConfig that adds no members, so it behaves like ApiConfig but cannot be
 * extended.
 */
package com.example.module_music.repository.remote;

import app.net.ApiConfig;

public final class MusicAPI extends ApiConfig {
}
