/*
 * Abstract base for program types, constructed with a type id string.
 */
package app.program.type;

public abstract class ProgramTypeBase {

    public ProgramTypeBase(String id) {
    }
}
