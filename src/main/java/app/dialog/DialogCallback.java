package app.dialog;

/**
 * Marker type with no methods; its type parameters carry no behaviour.
 */
public interface DialogCallback<Param, Result> {

}
