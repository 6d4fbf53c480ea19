package com.fenrelia.ky8;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
