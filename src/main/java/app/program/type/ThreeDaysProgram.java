/*
 * Program type identified by the id string THREE_DAYS.
 */
package app.program.type;

public class ThreeDaysProgram extends ProgramTypeBase {
    public static final String TYPE = "THREE_DAYS";

    public ThreeDaysProgram() {
        super(TYPE);
    }
}
