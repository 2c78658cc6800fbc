/*
 * Empty generic marker tying a Param and a Result type together; implemented by BaseFragment and
 * FragmentParams.
 */
package app.fragment;

public interface ParamsHolder <Param, Result> {
}
