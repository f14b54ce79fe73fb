/*
 * Immutable holder for a single gold amount set at construction.
 */
package com.belrotix.bean.api;

public final class GoldVO {
    private final int gold;

    public GoldVO(int gold) {
        this.gold = gold;
    }

    public final int getGold() {
        return gold;
    }
}
