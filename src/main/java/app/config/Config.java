package app.config;

/**
 * Interface for app config classes. Basically it's a marker.
 */
public interface Config {
}
