/*
 * Program type identified by the id string FIRST_DAY.
 */
package app.program.type;

public class FirstDayProgram extends ProgramTypeBase {
    public static final String TYPE = "FIRST_DAY";

    public FirstDayProgram() {
        super(TYPE);
    }
}
