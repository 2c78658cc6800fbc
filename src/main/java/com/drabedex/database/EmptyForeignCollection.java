/*
 * In-memory ForeignCollection that keeps its elements in an ArrayList and never reaches a
 * database. Each java.util.Collection method forwards to that list, including equals and hashCode.
 * The ORMLite-specific methods do no work: the closeable iterators, wrapped iterables and DAO come
 * back as null, and the refresh and update counts come back as 0. It is Parcelable through
 * BaseParcelable, with CREATOR built by SmartParcelableCreator.
 */
package com.drabedex.database;

import androidx.annotation.NonNull;

import app.parcelable.SmartParcelableCreator;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class EmptyForeignCollection<T> extends BaseParcelable implements ForeignCollection<T> {

    public static final SmartParcelableCreator CREATOR = new SmartParcelableCreator(EmptyForeignCollection.class);

    /**
     * Backing ArrayList, so duplicates and nulls are kept, and contains and remove scan linearly
     * using equals.
     */
    public Collection<T> items = new ArrayList<>();

    @Override
    public boolean add(T object) {
        return items.add(object);
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> objects) {
        return items.addAll(objects);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean contains(Object object) {
        return items.contains(object);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> objects) {
        return items.containsAll(objects);
    }

    @Override
    public boolean equals(Object object) {
        // Equality and hash are those of the backing list, compared with the other instance's list or the argument as given.
        if (object instanceof EmptyForeignCollection) {
            return items.equals(((EmptyForeignCollection<?>) object).items);
        }
        return items.equals(object);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        // Plain list iterator rather than a CloseableIterator, so there is nothing to close and
        // closeLastIterator has no work to do.
        return items.iterator();
    }

    @Override
    public boolean remove(Object object) {
        return items.remove(object);
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> objects) {
        return items.removeAll(objects);
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> objects) {
        return items.retainAll(objects);
    }

    @Override
    public int size() {
        return items.size();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @NonNull
    @Override
    public <T1> T1[] toArray(@NonNull T1[] array) {
        return items.toArray(array);
    }

    @Override
    public boolean isEager() {
        // Reports lazy mode even though the elements are already held in memory.
        return false;
    }

    @Override
    public CloseableIterator<T> iteratorThrow() {
        // Returns null, as do the other closeable iterator and wrapped iterable methods, so
        // callers of these variants must check for null before use.
        return null;
    }

    @Override
    public CloseableIterator<T> iteratorThrow(int i) {
        return null;
    }

    @Override
    public CloseableIterator<T> closeableIterator() {
        return null;
    }

    @Override
    public CloseableIterator<T> closeableIterator(int i) {
        return null;
    }

    @Override
    public CloseableIterator<T> iterator(int i) {
        return null;
    }

    @Override
    public void closeLastIterator() {

    }

    @Override
    public CloseableWrappedIterable<T> getWrappedIterable() {
        return null;
    }

    @Override
    public CloseableWrappedIterable<T> getWrappedIterable(int i) {
        return null;
    }

    @Override
    public boolean hasParcelableCreator() {
        return true;
    }

    @Override
    public Dao<T, ?> getDao() {
        return null;
    }

    /**
     * Reports zero rows, since no DAO backs the collection; the other refresh and update methods
     * do the same.
     */
    @Override
    public int refresh(T t) {
        return 0;
    }

    @Override
    public int update(T t) {
        return 0;
    }

    @Override
    public int refreshCollection() {
        return 0;
    }

    @Override
    public int refreshAll() {
        return 0;
    }

    @Override
    public int updateAll() {
        return 0;
    }
}
