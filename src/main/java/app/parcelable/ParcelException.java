/*
 * Unchecked exception for failures in reflective parcel reading and writing, usually naming the
 * failing field or class.
 */
package app.parcelable;

public class ParcelException extends RuntimeException
{
    public ParcelException(Throwable e)
    {
        super(e);
    }

    public ParcelException(String message, Throwable e)
    {
        super(message, e);
    }

    public ParcelException(String message)
    {
        super(message);
    }

}
