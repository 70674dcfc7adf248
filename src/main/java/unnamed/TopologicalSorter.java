/*
 * Orders graph nodes by depth, where a subclass supplies each node's successors, type and parent.
 * sort computes memoized depths for the input nodes, which also records every node reached from
 * them, then sorts all recorded nodes with a comparator built from those depths.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public abstract class TopologicalSorter {
	

	   public abstract Iterable successors(Object node);

	   public abstract Class typeOf(Object node);

	   /**
	    * A null parent ends that branch of the depth walk.
	    */
	   public abstract Object parentOf(Object node);

	   // Depth of a node: one more than the deepest of its successors and parent, memoized in cache.
	   public final int depth(Object node, HashMap cache) {
	      Integer cached = (Integer)cache.get(node);
	      int result;
	      if (cached != null) {
	         result = cached.intValue();
	      } else {
	         Class type = this.typeOf(node);
	         int level = 0;
	         // Interfaces start at level 1, so with no successors or parent a class gets depth 1
	         // and an interface depth 2; a class whose only successor is that interface gets 3.
	         if (type.isInterface()) {
	            level = 1;
	         }

	         Iterable successors = this.successors(node); 
	         Iterator iterator = successors.iterator();

	         while(iterator.hasNext()) {
	            Object next = iterator.next();
	            level = Math.max(level, this.depth(next, cache));
	         }

	         Object parent = this.parentOf(node);
	         if (parent != null) {
	            level = Math.max(level, this.depth(parent, cache));
	         }

	         ++level;
	         // A node is cached only after its recursion finishes, so the graph through successors
	         // and parent must be acyclic, or depth recurses without end.
	         cache.put(node, level);
	         result = level;
	      }

	      return result;
	   }

	   public ImmutableList sort(Iterable classes) {
	      HashMap map = new HashMap();
	      // classes must be an ImmutableList; any other Iterable fails this cast.
	      t0 itr = ((ImmutableList)classes).z_2(0);

	      while(itr.hasNext()) {
	         this.depth(itr.next(), map);
	      }

	      com.google.common.collect.m1 ordering = com.google.common.collect.m1.b().e();
	      jn5 comparator = new jn5(ordering, map);
	      // Sorting covers every cached key, including successors and parents that were not in
	      // classes.
	      Iterable keys = map.keySet();
	      so listConstant = ImmutableList.d;
	      Collection collection;
	      if (keys instanceof Collection) {
	         collection = (Collection) keys;
	      } else {
	         Iterator iterator = keys.iterator();
	         collection = new ArrayList<>();
	         oj4.a(collection, iterator);
	      }
	      Object[] sorted = collection.toArray();
	      rl6.c(sorted.length, sorted);
	      Arrays.sort(sorted, comparator);
	      return ImmutableList.x(sorted.length, sorted);
	   }

	   public static final hn5 DEPTH_ORDER = new hn5();
}
