package app.fragment;

/**
 * Empty interface that carries only the Param and Result type parameters.
 */
public interface TypedMarker <Param, Result> {
}
