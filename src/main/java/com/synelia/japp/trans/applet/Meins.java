/*
 * Enum of units, each constant carrying a fixed Chinese display name.
 */
package com.synelia.japp.trans.applet;

/**
 * 单位
 */
public enum Meins {

    KG("千克"),
    TO("吨");

    private final String name;

    Meins(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
