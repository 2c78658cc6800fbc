/*
 * Writes and reads an object's annotated fields to and from an Android Parcel by reflection, so
 * the reader must meet the same fields in the same order as the writer. Fields are gathered once
 * per class, sorted by name and cached. A SmartParcelable field is written with a marker that
 * stands for null, a back-reference index into the shared ParcelContext list, or a new nested
 * object; a collection is written with a count and an element class name; other values go through
 * the Parcel's own methods. Nested objects are rebuilt through their class's CREATOR with the same
 * context.
 */
package app.parcelable;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.drabedex.database.EmptyForeignCollection;
import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ParcelUtils {

    /**
     * Process-wide cache of per-class field lists and creators, filled on the first use of each
     * class.
     */
    public static HashMap<Class<?>, ParcelClassInfo> classInfoCache = new HashMap<>();

    public static void writeFields(Object object, Parcel parcel, ParcelContext parcelContext, Class<? extends Annotation>... annotationClasses)
    {
        Class<?> clazz = object.getClass();

        try
        {
            if (parcelContext == null)
            {
                parcelContext = new ParcelContext();
            }
            ParcelClassInfo classInfo = getClassInfo(clazz);
            // Registered before its fields, so a field pointing back at this object writes marker
            // 101 with its index, for example 0 for the top object of a fresh context, instead of
            // writing the object again.
            parcelContext.writtenObjects.add(object);

            // The field list is fixed by the first call for the class, so later calls with other
            // annotation classes get the same fields.
            for (ParcelFieldInfo field : classInfo.getParcelFields2(annotationClasses))
            {
                try
                {
                    if (!field.field.isAccessible())
                    {
                        field.field.setAccessible(true);
                    }


                    Object value = field.field.get(object);

                    if (field.isParcelable)
                    {
                        // Markers: 103 = null, 101 = index of an already written object, 100 = new object
                        if (value == null)
                        {
                            parcel.writeInt(103);
                        }
                        else
                        {
                            // indexOf matches by equals, so an object equal to one already in the
                            // list is written as a reference to that entry.
                            int index = parcelContext.writtenObjects.indexOf(value);
                            if (index != -1)
                            {
                                // We already have this object
                                parcel.writeInt(101);
                                parcel.writeInt(index);
                                continue;
                            }
                            parcel.writeInt(100);
                            // Interface-typed fields write the concrete class name first, because
                            // the reader can't build an instance from the declared interface.
                            if (field.isInterface)
                            {
                                parcel.writeString(value.getClass().getName());
                                writeParcelable(parcel, (SmartParcelable) value, parcelContext);
                            }
                            else
                            {
                                writeParcelable(parcel, (SmartParcelable) value, parcelContext);
                            }
                        }
                    }
                    else
                    {
                        if (field.type == String.class)
                        {
                            parcel.writeString((String) value);
                        }
                        else if (field.type == int.class)
                        {
                            parcel.writeInt(value != null ? (Integer) value : 0);
                        }
                        else if (field.type == long.class)
                        {
                            parcel.writeLong(value != null ? (Long) value : 0L);
                        }
                        else if (field.type == double.class)
                        {
                            parcel.writeDouble(value != null ? (Double) value : 0.0);
                        }
                        else if (field.type == float.class)
                        {
                            parcel.writeFloat(value != null ? (Float) value : 0.0f);
                        }
                        else if (field.isCollection)
                        {
                            writeCollection(parcel, (Collection) value, parcelContext);
                        }
                        else
                        {
                            // Reached when the declared type isn't a Collection but the value is,
                            // for example an Object field holding a Set; a non-List collection is
                            // copied into an ArrayList before writeValue.
                            if (value != null && value instanceof java.util.Collection && !(value instanceof java.util.List<?>))
                            {
                                value = new ArrayList<Object>((Collection) value);
                            }
                            parcel.writeValue(value);
                        }
                    }
                }
                catch (Exception e)
                {
                    // Names the field here; the outer catch wraps this again with the class name,
                    // so the outer exception's cause names the field.
                    throw new ParcelException("Can't write field = " + field.name, e);
                }
            }
        }
        catch (Exception e)
        {
            throw new ParcelException("Can't create parcel from " + clazz.getName(), e);
        }
    }

    /**
     * Mirrors writeFields: it registers the object first so list indices line up with the
     * writer's, then reads the fields in the same sorted order. The annotation classes only matter
     * on the first call for a class.
     */
    public static void readFields(Object object, Parcel parcel, ParcelContext parcelContext, Class<? extends Annotation>... annotationClasses)
    {
        if (parcelContext == null)
        {
            parcelContext = new ParcelContext();
        }
        parcelContext.writtenObjects.add(object);
        List<ParcelFieldInfo> fields = getClassInfo(object.getClass()).getParcelFields2(annotationClasses);

        for (ParcelFieldInfo field : fields)
        {
            try
            {
                if (!field.field.isAccessible())
                {
                    field.field.setAccessible(true);
                }

                Object val = null;

                if (field.isParcelable)
                {
                    int parcelBaseType = parcel.readInt();
                    // Any marker other than 103 or 101 is treated as a new object, the case
                    // written as 100.
                    if (parcelBaseType == 103)
                    {
                        val = null;
                    }
                    else if (parcelBaseType == 101)
                    {
                        int index = parcel.readInt();
                        // The index points into the list built so far in this pass; the found
                        // object is set directly and nothing more is read for this field.
                        Object obj = parcelContext.writtenObjects.get(index);
                        field.field.set(object, obj);
                        continue;
                    }
                    else if (field.isInterface)
                    {
                        String className = parcel.readString();
                        // asSubclass throws if the named class doesn't fit the field's type, and
                        // the catch turns that into a ParcelException.
                        Class<?> valueClass = parcelContext.classLoader.loadClass(className).asSubclass(field.type);
                        val = readObject(parcel, getClassInfo(valueClass), parcelContext);
                    }
                    else
                    {
                        if (field.classInfo == null)
                        {
                            field.classInfo = getClassInfo(field.type);
                        }
                        val = readObject(parcel, field.classInfo, parcelContext);
                    }
                }
                else
                {
                    Class<?> cls = field.type;

                    if (cls == String.class)
                    {
                        val = parcel.readString();
                    }
                    else if (cls == int.class)
                    {
                        val = parcel.readInt();
                    }
                    else if (cls == long.class)
                    {
                        val = parcel.readLong();
                    }
                    else if (cls == double.class)
                    {
                        val = parcel.readDouble();
                    }
                    else if (cls == float.class)
                    {
                        val = parcel.readFloat();
                    }
                    else if (field.isCollection)
                    {
                        val = readList(parcel, parcelContext);
                        // The ArrayList from readList fits a List or Collection field as it is;
                        // for any other declared collection type, the elements are copied into an
                        // EmptyForeignCollection.
                        if (val != null && !cls.isInstance(val))
                        {
                            // A database foreign collection reads back as a list kept in memory.
                            EmptyForeignCollection<Object> items = new EmptyForeignCollection<>();
                            items.addAll((List) val);
                            val = items;
                        }
                    }
                    else
                    {
                        val = parcel.readValue(parcelContext.classLoader);
                    }
                }

                field.field.set(object, val);
            }
            catch (Exception e)
            {
                // Unlike writeFields, nothing wraps this again, so the exception names only the
                // field.
                throw new ParcelException("Can't read field \"" + field.name + "\" from parcel", e);
            }
        }
    }

    /**
     * Reads the layout writeCollection produces: a count, then, for a non-empty collection, the
     * element class name followed by either count nested objects or a plain Parcel list.
     */
    public static List readList(Parcel parcel, ParcelContext parcelContext) throws ClassNotFoundException
    {
        int count = parcel.readInt();

        if (count == -1)
        {
            // -1 marks a null collection
            return null;
        }
        else if (count == 0)
        {
            // 0 marks an empty collection
            return new ArrayList();
        }

        String className = parcel.readString();
        Class clazz = parcelContext.classLoader.loadClass(className);
        ParcelClassInfo classInfo = getClassInfo(clazz);
        // All count elements are read with the CREATOR of this single class.
        boolean isBaseParcelable = SmartParcelable.class.isAssignableFrom(clazz);

        if (isBaseParcelable)
        {
            ArrayList values = new ArrayList(count);

            for (int i = 0; i < count; i++)
            {
                Object val = readObject(parcel, classInfo, parcelContext);
                values.add(val);
            }

            return values;
        }
        // Elements that aren't SmartParcelable were written with writeList, and readArrayList
        // reads that form back.
        return parcel.readArrayList(parcelContext.classLoader);
    }


    /**
     * Goes through the class's CREATOR so the nested read works in this same context.
     */
    public static Object readObject(Parcel parcel, ParcelClassInfo classInfo, ParcelContext parcelContext)
    {
        return classInfo.getCreator().readFromParcel(parcel, parcelContext);
    }

    public static ParcelClassInfo getClassInfo(Class<?> clazz)
    {
        ParcelClassInfo classInfo;

        if (classInfoCache.containsKey(clazz))
        {
            classInfo = classInfoCache.get(clazz);
        }
        else
        {
            classInfo = new ParcelClassInfo(clazz);
            classInfoCache.put(clazz, classInfo);
        }
        return classInfo;
    }

    /**
     * Writes -1 for null and 0 for empty, and otherwise the size, the first element's class name
     * and the elements: three SmartParcelable items give 3, the name, then each item through its
     * own writeToParcel.
     */
    public static void writeCollection(Parcel parcel, Collection collection, ParcelContext parcelContext)
    {
        if (collection == null)
        {
            parcel.writeInt(-1);
        }
        else if (collection.isEmpty())
        {
            parcel.writeInt(0);
        }
        else
        {
            ArrayList values = new ArrayList(collection);
            parcel.writeInt(collection.size());
            // Only the first element's class is recorded, so the reader rebuilds every element as
            // that class.
            Object firstObj = values.get(0);
            Class clazz = firstObj.getClass();
            parcel.writeString(clazz.getName());

            if (SmartParcelable.class.isAssignableFrom(clazz))
            {
                for (SmartParcelable item : (ArrayList<SmartParcelable>) values)
                {
                    writeParcelable(parcel, item, parcelContext);
                }
            }
            else
            {
                parcel.writeList(values);
            }
        }
    }


    public static void writeParcelable(Parcel parcel, SmartParcelable baseParcelable, ParcelContext parcelContext)
    {
        try
        {
            baseParcelable.writeToParcel(parcel, 0, parcelContext);
        }
        catch (Exception e)
        {
            throw new ParcelException("Can't writeBaseParcelable = " + baseParcelable, e);
        }
    }


    /**
     * Reflection data for one parcel field, worked out once when the class's field list is built.
     */
    public static class ParcelFieldInfo implements Comparable
    {
        public final String name;
        public final Field field;
        public final Class<?> type;
        public final boolean isParcelable;
        public final boolean isCollection;
        public final boolean isInterface;
        /**
         * Class info of a non-interface SmartParcelable field, filled by readFields on its first
         * read.
         */
        public ParcelClassInfo classInfo;

        public ParcelFieldInfo(Field field, Annotation annotation)
        {
            this.field = field;
            type = field.getType();
            isCollection = Collection.class.isAssignableFrom(type);
            isParcelable = SmartParcelable.class.isAssignableFrom(type);
            name = field.getName();
            isInterface = type.isInterface();
        }

        @Override
        public int compareTo(@NonNull Object o)
        {
            // Ordering by name gives the writer and the reader the same sequence, since
            // getDeclaredFields returns fields in no set order.
            ParcelFieldInfo other = (ParcelFieldInfo) o;
            return name.compareTo(other.name);
        }

        @Override
        public String toString()
        {
            return "FieldInfo{" +
                    "field=" + field.getName() +
                    ", isBaseParcelable=" + isParcelable +
                    ", isCollection=" + isCollection +
                    '}';
        }
    }

    public static class ParcelClassInfo
    {
        public final Class<?> clazz;
        public List<ParcelFieldInfo> fields;
        public ParcelCreator creator;

        public ParcelClassInfo(Class<?> clazz)
        {
            this.clazz = clazz;
            clazz.getSimpleName();
            clazz.getName();
            clazz.isInterface();
        }

        /**
         * Reads the public static CREATOR, inherited ones included, since getField searches public
         * members of superclasses, and keeps it; a missing, non-public or wrongly typed field
         * becomes a ParcelException.
         */
        public ParcelCreator getCreator()
        {
            try
            {
                if (creator == null)
                {
                    Field field = clazz.getField("CREATOR");
                    creator = (ParcelCreator) field.get(null);
                }
                return creator;
            }
            catch (Exception e)
            {
                throw new ParcelException("No CREATOR in " + clazz.getName(), e);
            }
        }

        /**
         * Walks the class and each superclass and takes a field once if it carries any of the
         * given annotations; the list is built on the first call and returned unchanged
         * afterwards, so the empty-annotations check runs only then.
         */
        public synchronized List<ParcelFieldInfo> getParcelFields2(Class<? extends Annotation>... fieldAnnotations)
        {
            if (fields == null)
            {
                if (fieldAnnotations == null || fieldAnnotations.length == 0)
                {
                    throw new ParcelException("getParcelFields() - AnnotationClasses can't by empty");
                }
                List<ParcelFieldInfo> tinyFields = new ArrayList<>();

                Class<?> currentClass = clazz;
                while (currentClass != null)
                {
                    for (Field field : currentClass.getDeclaredFields())
                    {
                        for (Class<? extends Annotation> annotationClass : fieldAnnotations)
                        {
                            Annotation annotation = field.getAnnotation(annotationClass);
                            if (annotation != null)
                            {
                                tinyFields.add(new ParcelFieldInfo(field, annotation));
                                break;
                            }
                        }
                    }
                    currentClass = currentClass.getSuperclass();
                }
                // Collections.sort is stable, so same-named fields from a subclass and its
                // superclass stay in subclass-first order.
                Collections.sort(tinyFields);
                fields = tinyFields;
            }
            return fields;
        }

    }

}
