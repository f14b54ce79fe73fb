/*
 * Adds nothing to ApiConfig; AdServiceHolder passes its inherited host() to RetrofitFactory.
 */
package app.ad.api;

import app.net.ApiConfig;

public final class AdApiClient extends ApiConfig {
}
