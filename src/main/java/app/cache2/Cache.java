/*
 * Empty generic type over a Number-bounded parameter and one unbounded parameter.
 */
package app.cache2;

public interface Cache<V extends Number, Q> {
}
