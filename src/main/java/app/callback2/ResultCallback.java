package app.callback2;

/**
 * Marker interface for result callbacks.
 */
public interface ResultCallback{
}
