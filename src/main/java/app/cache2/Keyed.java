/*
 * Empty self-referential generic type: Q must itself be a Keyed type.
 */
package app.cache2;

public interface Keyed<V extends Number, Q extends Keyed<V, Q>> {
}
