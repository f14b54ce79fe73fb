/*
 * Mutable download flags and progress; isEnabled starts true, the others false or zero.
 */
package app.upgrade.state;

/**
 * 下载升级相关状态
 */
public class UpgradeState {

    public boolean isEnabled = true;

    public boolean isDownloading;

    public boolean isPaused;

    public int progress;

}
