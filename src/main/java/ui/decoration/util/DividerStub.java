/*
 * Empty class with only a no-argument constructor and no state.
 */
package ui.decoration.util;

public class DividerStub {

    public DividerStub() {
    }
}
