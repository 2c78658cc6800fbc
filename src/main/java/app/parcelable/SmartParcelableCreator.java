/*
 * Rebuilds a SmartParcelable by creating an instance of its class and filling the annotated fields
 * through ParcelUtils.readFields. Both createFromParcel forms start a new ParcelContext, while
 * readFromParcel takes the caller's, as nested reads do.
 */
package app.parcelable;

import android.os.Parcel;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import java.lang.annotation.Annotation;

public class SmartParcelableCreator implements ParcelCreator
{
    public Class<? extends SmartParcelable> parcelableClass;
    public Class<? extends Annotation>[] annotations;

    public SmartParcelableCreator(Class<? extends SmartParcelable> tClass, Class<? extends Annotation>... annotations)
    {
        this.annotations = annotations;
        parcelableClass = tClass;
    }

    /**
     * Selects the fields marked with ParcelField.
     */
    public SmartParcelableCreator(Class<? extends SmartParcelable> tClass)
    {
        this.annotations = new Class[]{
                ParcelField.class
        };
        parcelableClass = tClass;
    }

    @Override
    public SmartParcelable createFromParcel(Parcel parcel)
    {
        return readFromParcel(parcel, new ParcelContext());
    }

    @Override
    public SmartParcelable[] newArray(int size)
    {
        return new SmartParcelable[size];
    }

    @Override
    public SmartParcelable createFromParcel(Parcel parcel, ClassLoader classLoader)
    {
        ParcelContext parcelContext = new ParcelContext(classLoader);
        return readFromParcel(parcel, parcelContext);
    }

    @Override
    public SmartParcelable readFromParcel(Parcel parcel, ParcelContext parcelContext)
    {
        String className = null;
        try
        {
            Class clazz;

            // With no fixed class, the concrete class name is read first, so the writer must have
            // put it there.
            if (parcelableClass == null)
            {
                className = parcel.readString();
                clazz = parcelContext.classLoader.loadClass(className).asSubclass(SmartParcelable.class);
            }
            else
            {
                clazz = parcelableClass;
            }

            // newInstance needs an accessible no-argument constructor; when the class is fixed,
            // className stays null in the error message.
            SmartParcelable parcelable = (SmartParcelable) clazz.newInstance();
            ParcelUtils.readFields(parcelable, parcel, parcelContext, annotations);
            return parcelable;
        }
        catch (Exception e)
        {
            throw new ParcelException("Can't create " + className + " from parcel", e);
        }
    }
}
