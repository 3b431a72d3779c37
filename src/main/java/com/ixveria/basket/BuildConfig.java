package com.ixveria.basket;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
