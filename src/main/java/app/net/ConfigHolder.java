package app.net;

/**
 * The app's network configuration; MusicApplication sets its environment before reading host().
 */
public final class ConfigHolder {
    public static final ApiConfig config = new ApiConfig();

    private ConfigHolder() {
    }
}
