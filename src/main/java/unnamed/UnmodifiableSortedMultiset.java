/*
 * Presents a sorted multiset view backed by delegate. The comparator, element set and entry set
 * are built on first use and cached in transient fields. Iteration, the range views and the
 * descending view are all obtained from delegate.
 */
package unnamed;

import com.google.common.collect.BoundType;
import com.google.common.collect.TreeMultiset;
import com.google.common.collect.m1;
import com.google.common.collect.w;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;

public final class UnmodifiableSortedMultiset extends ForwardingMultisetBase
  implements NavigableMultiset
{
  public final w delegate;
  public transient ElementSetView elementSetCache;
  public transient CollectionView entrySetCache;
  public transient m1 comparatorCache;

  public UnmodifiableSortedMultiset(w delegate)
  {
    super(0);
    this.delegate = delegate;
  }
@Override
public final MultisetBase multiset(){
  return delegate;
}
@Override
public final Comparator comparator(){
  // Built on the first call from the comparator of delegate, through m1.a and then e, and reused
  // afterward.
  m1 comparator = this.comparatorCache;
  if(comparator==null){
    comparator=m1.a(this.delegate.comparator());
    comparator=comparator.e();
    this.comparatorCache = comparator;
  }
  return this.comparatorCache;
}
@Override
public final NavigableSet navigableElementSet(){
  ElementSetView elementSet= this.elementSetCache;
  if(elementSet==null){
    elementSet = new ElementSetView(this);
    this.elementSetCache = elementSet;
  }
  return this.elementSetCache;
}
@Override
public final MultisetEntry firstEntry(){
  // Always throws NullPointerException.
  throw null;
}
@Override
public final MultisetEntry lastEntry(){
  // Always throws NullPointerException.
  throw null;
}
@Override
public final MultisetEntry pollFirstEntry(){
  // Always throws NullPointerException.
  throw null;
}
@Override
  public final MultisetEntry pollLastEntry(){
    // Always throws NullPointerException.
    throw null;
  }
@Override
public final Iterator iterator(){
  return IteratorWrappers.wrap(this.delegate.h());
}

@Override
public final NavigableMultiset descendingMultiset(){
return this.delegate;
}

  @Override
  public final Set entrySet(){
    // Created with mode 1 on the first call and returned unchanged afterward.
    CollectionView entrySet = this.entrySetCache;
    if(entrySet==null){
      entrySet = new CollectionView(this,1);
      this.entrySetCache=entrySet;
      return this.entrySetCache;
    }
    return this.entrySetCache;
  }

@Override
public final Object[] toArray(){
  // Sizes the target array to size() and lets ArrayCopies fill it.
  return toArray(new Object[size()]);
}
@Override
  public final Object[] toArray(Object[] array){
    return ArrayCopies.copyToArray(this,array);
  }
  @Override public final String toString(){
    return this.entrySet().toString();
  }
  @Override
  public final Object delegateObject(){
    return this.delegate;
  }

  @Override
  public final NavigableMultiset headMultiset(Object element,BoundType boundType){

    // Requires delegate to be a TreeMultiset, or the cast throws ClassCastException; the result of
    // o is cast to w before h is called on it.
    return ((w)((TreeMultiset)this.delegate).o(element, boundType)).h();
  }

  @Override
  public final NavigableMultiset tailMultiset(Object element, BoundType boundType){

    // Works like headMultiset, but through k.
    return ((w)((TreeMultiset)this.delegate).k(element, boundType)).h();
  }
  @Override
  public final NavigableMultiset subMultiset(Object lower, BoundType lowerType, Object upper, BoundType upperType){

    // Passes the upper bound and its type ahead of the lower bound and its type to t.
    return ((w) this.delegate.t(upper, upperType, lower, lowerType)).h();
  }
  @Override
  public final Collection delegateCollection(){
    return this.delegate;
  }
}
