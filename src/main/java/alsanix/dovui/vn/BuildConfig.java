package alsanix.dovui.vn;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
