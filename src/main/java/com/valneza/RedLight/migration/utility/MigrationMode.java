/*
 * Names the two migration modes; each MODE string equals its constant name, and toString returns
 * it.
 */
package com.valneza.RedLight.migration.utility;

public enum MigrationMode {

    NOTIFY_UPDATE("NOTIFY_UPDATE"),
    FORCE_UPDATE("FORCE_UPDATE");

    public String MODE;

    MigrationMode(String mode) {
        this.MODE = mode;
    }

    @Override
    public String toString() {
        return MODE;
    }

}
