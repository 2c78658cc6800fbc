/*
 * Exposes a LazyForeignCollection as an in-memory list: the first call to getCachedResult drains
 * the lazy collection into cachedResult, and add, addAll, size, isEmpty, iterator and
 * closeableIterator all work on that cached list. closeableIterator returns a cursor over the same
 * list, with an offset that starts before the first element. Its remove deletes the row through
 * dao only when a dao is set and autoUpdate is true. dao is transient, so after Java
 * deserialization it is null and removals change only the list.
 */
package com.j256.ormlite.dao;

import app.parcelable.ParcelField;
import app.parcelable.SmartParcelableCreator;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;
import com.j256.ormlite.support.DatabaseResults;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ArrayListCloseable<T, ID> extends BaseParcelable implements CloseableIterable<T>, Serializable
{
    // Creator ---------------------------------------------------------------------------------------

    public static final SmartParcelableCreator CREATOR = new SmartParcelableCreator(ArrayListCloseable.class);

    @Override
    public boolean hasParcelableCreator()
    {
        return true;
    }

    // -----------------------------------------------------------------------------------------------

    @ParcelField
    public ArrayList<T> cachedResult;

    @ParcelField
    public LazyForeignCollection<T, ID> lazyForeignCollection;
    public transient Dao<T, ID> dao;
    public boolean autoUpdate;

    // Constructs ------------------------------------------------------------------------------------

    public ArrayListCloseable()
    {
    }

    public ArrayListCloseable(LazyForeignCollection<T, ID> lazyForeignCollection, Dao<T, ID> dao, boolean autoUpdate)
    {
        this.lazyForeignCollection = lazyForeignCollection;
        this.dao = dao;
        this.autoUpdate = autoUpdate;
    }

    // -----------------------------------------------------------------------------------------------

    private List<T> getCachedResult()
    {
        // The list is assigned before loading, so a load that fails partway leaves it partly
        // filled, and later calls return that partial list without querying again.
        if( cachedResult == null )
        {
            cachedResult = new ArrayList<T>();
            try
            {
                CloseableIterator<T> it = lazyForeignCollection.seperateIteratorThrow(-1);
                while( it.hasNext() )
                {
                    cachedResult.add(it.next());
                }
            }
            catch( SQLException e )
            {
                // The SQLException is wrapped unchecked so that size, isEmpty and the other list
                // methods need no throws clause.
                throw new RuntimeException(e);
            }
        }
        return cachedResult;
    }

    public boolean add(T data)
    {
        return getCachedResult().add(data);
    }

    public boolean addAll(Collection<? extends T> collection)
    {
        return getCachedResult().addAll(collection);
    }

    @Override
    public CloseableIterator<T> closeableIterator()
    {
        final List<T> results = getCachedResult();
        return new CloseableIterator<T>()
        {
            // An offset of -1 means before the first element. With two results, hasNext is true at
            // -1 and 0, and false at 1 because 1 + 1 < 2 fails.
            public int offset = -1;

            @Override
            public boolean hasNext()
            {
                return offset + 1 < results.size();
            }

            @Override
            public T first()
            {
                // The offset is reset to 0 even when the list is empty, in which case null is
                // returned.
                offset = 0;
                return offset >= results.size() ? null : results.get(0);
            }

            @Override
            public T current()
            {
                // Calling current before any move clamps the offset to the first element instead
                // of reading index -1.
                if( offset < 0 )
                {
                    offset = 0;
                }
                return offset >= results.size() ? null : results.get(offset);
            }

            @Override
            public void moveToNext()
            {
                offset++;
            }

            @Override
            public T next()
            {
                offset++;
                // Unlike nextThrow, there is no bounds check here, so stepping past the end throws
                // the list's IndexOutOfBoundsException.
                return results.get(offset);
            }

            @Override
            public T nextThrow()
            {
                offset++;
                return offset >= results.size() ? null : results.get(offset);
            }

            @Override
            public T previous()
            {
                // The offset keeps decreasing below -1; any position outside the list just yields
                // null.
                offset--;
                return offset >= 0 && offset < results.size() ? results.get(offset) : null;
            }

            @Override
            public void remove()
            {
                if( offset < 0 )
                {
                    throw new IllegalStateException("next() must be called before remove()");
                }
                if( offset >= results.size() )
                {
                    throw new IllegalStateException("current results position (" + offset + ") is out of bounds");
                }
                T removed = results.remove(offset);
                // Stepping back lets the next call to next return the element that slid into the
                // removed slot: for [a, b, c] at offset 1, removing b leaves offset 0, and next
                // returns c.
                offset--;
                // The element is already out of the list, so if delete throws, the list and the
                // database disagree.
                if( dao != null && autoUpdate )
                {
                    try
                    {
                        dao.delete(removed);
                    }
                    catch( SQLException e )
                    {
                        // chain the SQLException
                        throw new RuntimeException(e);
                    }
                }
            }

            // Nothing to release, since the cursor only reads the in-memory list.
            @Override
            public void close()
            {
            }

            @Override
            public void closeQuietly()
            {
            }

            @Override
            public T moveRelative(int relativeOffset)
            {
                // The offset is moved without clamping, so hasNext and previous then work from
                // wherever it lands, even out of range.
                offset += relativeOffset;
                return offset >= 0 && offset < results.size() ? results.get(offset) : null;
            }

            @Override
            public T moveAbsolute(int position)
            {
                offset = position;
                return offset >= 0 && offset < results.size() ? results.get(offset) : null;
            }

            @Override
            public DatabaseResults getRawResults()
            {
                // There is no database cursor behind this iterator, so no raw results exist.
                return null;
            }
        };
    }

    public boolean isEmpty()
    {
        return getCachedResult().isEmpty();
    }

    @Override
    public Iterator<T> iterator()
    {
        // Removing through this plain iterator changes only the cached list and never calls
        // dao.delete.
        return getCachedResult().iterator();
    }

    public int size()
    {
        return getCachedResult().size();
    }
}
