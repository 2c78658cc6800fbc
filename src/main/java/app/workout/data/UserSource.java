/*
 * Declares no methods; UserDataSource implements it, and DataRegistry types a field with it.
 */
package app.workout.data;

public interface UserSource {


}
