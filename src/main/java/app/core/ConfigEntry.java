package app.core;

import app.config.ConfigEntryBuilder;

public final class ConfigEntry {
    public final ConfigSource config;
    public final String key;

    /**
     * A builder value of another type makes these casts throw ClassCastException.
     */
    public ConfigEntry(ConfigEntryBuilder builder) {
        this.config = (ConfigSource)builder.config;
        this.key = (String)builder.key;
    }
}
