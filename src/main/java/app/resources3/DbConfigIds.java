/*
 * Holds one integer constant, db_config, as a compile-time public static field.
 */
package app.resources3;

public final class DbConfigIds
{
    public static final int db_config = 2131689473;
}
