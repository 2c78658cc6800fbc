package app.fragment;

/**
 * Launcher of one fragment class: shows it with a Param and hands its Result to the attached
 * listener.
 */
public interface TypedMarker <Param, Result> {
    TypedMarker<Param, Result> show(Param param);

    void attach(ResultListener<Result> listener);
}
