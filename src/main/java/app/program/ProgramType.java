/*
 * Empty interface for program types; it declares no members.
 */
package app.program;

public interface ProgramType {

}
