package app.share.social;

/**
 * Apps the user can share to or sign in with, by package name.
 */
public enum ShareApp {
    WX("com.tencent.mm");

    private final String packageName;

    ShareApp(String packageName) {
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return packageName;
    }
}
