/*
 * Empty marker interface that BaseFragment implements.
 */
package app.fragment;

public interface FragmentMarker {
}
