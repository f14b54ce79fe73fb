package app.net;

/**
 * Hosts of the app's backend. The environment is shared by every instance, so HomeAPI, MusicAPI,
 * AdApiClient and ApiHost all follow the one set through ConfigHolder.config.
 */
public class ApiConfig {
    /**
     * Base of the H5 pages (task home, agreements); callers append the page, e.g.
     * "agreement.html?type=1".
     */
    public static final String taskHomeUrl = "http://h5.settings.example:30191/";

    private static volatile String env = "dev";

    public void setEnv(String env) {
        ApiConfig.env = env;
    }

    /**
     * Base URL of the backend for the current environment; "dev" unless set otherwise.
     */
    public String host() {
        if ("release".equals(env)) {
            return "http://api.music.example/";
        }
        return "http://api-dev.music.example:30190/";
    }
}
