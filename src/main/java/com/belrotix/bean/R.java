package com.belrotix.bean;

public final class R {
    private R() {
    }
}
