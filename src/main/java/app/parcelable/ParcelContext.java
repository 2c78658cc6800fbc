/*
 * Shares, over one parcel pass, the class loader for class names read back and the objects already
 * handled, whose list positions serve as back-references.
 */
package app.parcelable;

import java.util.ArrayList;

public class ParcelContext
{
    public ClassLoader classLoader;
    public ArrayList<Object> writtenObjects = new ArrayList<>();

    public ParcelContext()
    {
        classLoader = ParcelContext.class.getClassLoader();
    }

    public ParcelContext(ClassLoader classLoader)
    {
        this.classLoader = classLoader;
    }
}
