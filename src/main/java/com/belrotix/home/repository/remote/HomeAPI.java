/*
 * Supplies the home module's server settings, keeping ApiConfig's host unchanged.
 */
package com.belrotix.home.repository.remote;

import app.net.ApiConfig;

public final class HomeAPI extends ApiConfig {
}
