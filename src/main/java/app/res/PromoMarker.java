package app.res;

/**
 * Marker interface.
 */
public interface PromoMarker {
}
