package app.security.lookup;

/**
 * Marker interface for name sources.
 */
public interface NameSource{
}
