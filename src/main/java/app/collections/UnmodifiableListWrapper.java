/*
 * Presents any List as a read-only List that also implements RandomAccess. Every method forwards
 * to one delegate made by Collections.unmodifiableList. Reads pass through to the wrapped list,
 * while each mutator throws UnsupportedOperationException, including mutators on its iterators and
 * subList views. Instances come only from wrap and of.
 */
package app.collections;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A thin wrapper that delegates to {@link Collections#unmodifiableList(List)}.
 */
public final class UnmodifiableListWrapper<E>
        implements List<E>, RandomAccess {
  /**
   * A read-only view rather than a copy: later changes made through the list given to wrap show up
   * here.
   */
  private final List<E> delegate;

  private UnmodifiableListWrapper(List<E> delegate) {
    // Collections.unmodifiableList throws NullPointerException for a null list, so wrap(null)
    // fails at once rather than on first use.
    this.delegate = Collections.unmodifiableList(delegate);
  }

  public static <E> UnmodifiableListWrapper<E> wrap(List<E> delegate) {
    return new UnmodifiableListWrapper<>(delegate);
  }

  /**
   * Arrays.asList is backed by the varargs array, so if a caller passes an existing array, later
   * writes to that array show through. Calling of() with no arguments yields an empty list.
   */
  public static <E> UnmodifiableListWrapper<E> of(E... elements) {
    return new UnmodifiableListWrapper<>(Arrays.asList(elements));
  }

  @Override
  public boolean add(E e) {
    // The unmodifiable delegate throws UnsupportedOperationException here, and likewise in addAll,
    // clear, both remove methods, removeAll, retainAll, set, and the indexed add and addAll.
    return delegate.add(e);
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    return delegate.addAll(collection);
  }

  @Override
  public void clear() {
    delegate.clear();
  }

  @Override
  public boolean contains(Object object) {
    return delegate.contains(object);
  }

  @Override
  public boolean containsAll(Collection<?> collection) {
    return delegate.containsAll(collection);
  }

  @Override
  public boolean equals(Object o) {
    // The unmodifiable view forwards equals to the wrapped list, so any List with the same
    // elements in the same order compares equal. hashCode follows the same list, which keeps the
    // two consistent.
    return delegate.equals(o);
  }

  @Override
  public E get(int index) {
    return delegate.get(index);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public int indexOf(Object object) {
    return delegate.indexOf(object);
  }

  @Override
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public Iterator<E> iterator() {
    return delegate.iterator();
  }

  @Override
  public int lastIndexOf(Object object) {
    return delegate.lastIndexOf(object);
  }

  @Override
  public ListIterator<E> listIterator() {
    return delegate.listIterator();
  }

  @Override
  public boolean remove(Object object) {
    return delegate.remove(object);
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    return delegate.removeAll(collection);
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    return delegate.retainAll(collection);
  }

  @Override
  public E set(int index, E element) {
    return delegate.set(index, element);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public List<E> subList(int fromIndex, int toIndex) {
    return delegate.subList(fromIndex, toIndex);
  }

  @Override
  public Object[] toArray() {
    return delegate.toArray();
  }

  @Override
  public void add(int index, E element) {
    delegate.add(index, element);
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> collection) {
    return delegate.addAll(index, collection);
  }

  @Override
  public ListIterator<E> listIterator(int index) {
    return delegate.listIterator(index);
  }

  @Override
  public E remove(int index) {
    return delegate.remove(index);
  }

  @Override
  public <T> T[] toArray(T[] array) {
    return delegate.toArray(array);
  }
}
