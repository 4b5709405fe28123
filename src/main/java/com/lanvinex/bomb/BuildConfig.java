package com.lanvinex.bomb;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
