package app.upgrade.config;

/**
 * How the update screen starts.
 */
public class UpdateConfig {

    /** Download in the background without showing the update dialog. */
    public boolean downloadDirectly;
}
