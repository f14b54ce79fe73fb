package com.belrotix.upgrade.config;

/**
 * How app upgrades behave; set by MusicApplication into UpgradeManager.config.
 */
public class UpgradeConfig {

    /** Upgrades are offered at all. */
    public boolean enabled;

    /** Download without asking. */
    public boolean silent;

    /** The user may not skip the upgrade. */
    public boolean forced;

    /** Icon of the download notification. */
    public int iconRes;

    /** Start UpgradeService (its download broadcasts) with a download. */
    public boolean serviceEnabled;

    /** Download at once, on any network, without asking about mobile data. */
    public boolean doDownload;
}
