/*
 * Defines the string keys for migration intent extras. Each constant's KEY is exactly its own
 * name, and toString returns that KEY, so a constant can be concatenated or logged as the key
 * itself. Apart from mode and due-in, most keys come in groups: a show flag followed by English
 * and French texts for the title, message, dismiss button or link, plus link URLs.
 */
package com.valneza.RedLight.migration.utility;

public enum IntentExtras {

    MIGRATION_MODE("MIGRATION_MODE"),
    MIGRATION_DUE_IN("MIGRATION_DUE_IN"),

    MIGRATION_SHOW_STATIC_TITLE("MIGRATION_SHOW_STATIC_TITLE"),
    MIGRATION_STATIC_TITLE_EN("MIGRATION_STATIC_TITLE_EN"),
    MIGRATION_STATIC_TITLE_FR("MIGRATION_STATIC_TITLE_FR"),

    MIGRATION_SHOW_IMAGE("MIGRATION_SHOW_IMAGE"),

    MIGRATION_SHOW_STATIC_MESSAGE("MIGRATION_SHOW_STATIC_MESSAGE"),
    MIGRATION_STATIC_MESSAGE_EN("MIGRATION_STATIC_MESSAGE_EN"),
    MIGRATION_STATIC_MESSAGE_FR("MIGRATION_STATIC_MESSAGE_FR"),

    MIGRATION_SHOW_DISMISS("MIGRATION_SHOW_DISMISS"),
    MIGRATION_DISMISS_BUTTON_EN("MIGRATION_DISMISS_BUTTON_EN"),
    MIGRATION_DISMISS_BUTTON_FR("MIGRATION_DISMISS_BUTTON_FR"),

    MIGRATION_SHOW_LINK("MIGRATION_SHOW_LINK"),
    MIGRATION_LINK_BUTTON_EN("MIGRATION_LINK_BUTTON_EN"),
    MIGRATION_LINK_BUTTON_FR("MIGRATION_LINK_BUTTON_FR"),
    MIGRATION_LINK_URL_EN("MIGRATION_LINK_URL_EN"),
    MIGRATION_LINK_URL_FR("MIGRATION_LINK_URL_FR");

    public String KEY;

    IntentExtras(String key) {
        this.KEY = key;
    }

    @Override
    public String toString() {
        return KEY;
    }
}
