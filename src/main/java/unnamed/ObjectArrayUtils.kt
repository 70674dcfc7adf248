/*
 * Small helpers: a shared empty array, a binary search over keyed entries, rounding that rejects
 * NaN, and copies of a collection into an array that start from its reported size but follow the
 * iterator.
 */
package unnamed

import java.util.Arrays

@JvmField
val emptyArray = emptyArray<Any?>()

// binary search for the entry whose key range contains i
fun findInsertionIndex(i: Int, c: MutableVector<*>): Int {
  // Entries are expected in ascending key order; with keys 0, 10, 20 and i = 15 the result is 1,
  // and an empty vector gives 0.
  var i3 = c.size - 1
  var i2 = 0
  while (i2 < i3) {
    val i5 = (i3 - i2) / 2 + i2
    val c2 = c.content
    val int = (c2[i5] as KeyedEntry<*>).key
    if (int == i) {
      return i5
    } else if (int >= i) {
      i3 = i5 - 1
    } else {
      i2 = i5 + 1
      if (i < (c2[i2] as KeyedEntry<*>).key) {
        return i5
      }
    }
  }
  return i2
}

fun roundFloat(f: Float): Int {
  // Math.round would turn NaN into 0, so it is rejected instead; 2.5f rounds to 3 and -2.5f to -2.
  if (f.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  return Math.round(f)
}

fun roundDouble(d: Double): Long {
  if (d.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  return Math.round(d)
}

fun toObjectArray(collection: Collection<*>): Array<Any?> {
  val size = collection.size
  if (size == 0) return emptyArray
  val iterator = collection.iterator()
  if (!iterator.hasNext()) return emptyArray
  var result = arrayOfNulls<Any>(size)
  var index = 0
  while (true) {
    result[index++] = iterator.next()
    if (index >= result.size) {
      if (!iterator.hasNext()) return result
      // grow by roughly half, capped near the maximum array size
      var i = (index * 3 + 1).ushr(1)
      if (i <= index) {
        i = 2147483645L.toInt()
        if (index >= 2147483645L.toInt()) throw java.lang.OutOfMemoryError()
      }
      result = Arrays.copyOf(result, i)
    } else if (!iterator.hasNext()) {
      // Fewer elements than size trims the copy to what was read.
      return Arrays.copyOf(result, index)
    }
  }
}

fun <T> toTypedObjectArray(collection: Collection<*>, array: Array<T?>): Array<T?> {
  val size = collection.size

  // An empty collection only nulls the first slot, if the array has one.
  if (size == 0) {
    array.size.let { sz ->
      if (sz <= 0) return array
      array[0] = null
    }
    return array
  }
  val iterator = collection.iterator()
  if (!iterator.hasNext()) {
    array.size.let { sz ->
      if (sz <= 0) return array
      array[0] = null
    }
    return array
  }
  var i = 0

  // As with Collection.toArray(T[]), the given array is reused when large enough, else a new one
  // of its component type is made.
  var result = if (size <= array.size) array
  else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>

  while (true) {
    val index = i
    result[index] = iterator.next() as T?
    i = index + 1
    if (i >= result.size) {
      if (!iterator.hasNext()) return result
      // grow by roughly half, capped near the maximum array size
      var newSize = (i * 3 + 1) ushr 1
      if (newSize <= i) {
        newSize = 2147483645L.toInt()
        if (i >= 2147483645L.toInt()) throw OutOfMemoryError()
      }
      result = Arrays.copyOf(result, newSize)
    } else if (!iterator.hasNext()) {
      return if (result === array) {
        // When the caller's array had room to spare, a null marks the end of the copied elements.
        array[i] = null
        array
      } else {
        Arrays.copyOf(result, i)
      }
    }
  }
}
