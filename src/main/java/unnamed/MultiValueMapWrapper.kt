/*
 * Reads an ObjectMultiMap whose values are either a single object or an ObjectList: collectValues
 * flattens every value into one list, and popLastValue takes values back from the null key one at
 * a time.
 */
package unnamed

import java.util.NoSuchElementException

@JvmInline
value class MultiValueMapWrapper(val map: ObjectMultiMap) {

  fun collectValues(): ObjectList {
    val jc = map
    if (jc.isEmpty()) {
      return emptyObjectList()
    }
    val bc = ObjectList()
    val values = jc.values
    val metadata = jc.metadata
    val lastGroup = metadata.size - 2
    if (lastGroup >= 0) {
      var group = 0
      while (true) {
        var slots = metadata[group]
        // each metadata byte below 0x80 marks an occupied slot in this group
        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
          // Every group but the last scans 8 slots; the last scans 7 and ends the walk, since the
          // shifted bit is 1 only when group equals lastGroup.
          val i3 = 8 - (group - lastGroup).inv().ushr(31)
          var i4 = 0
          while (i4 < i3) {
            if ((slots and 255L) < 128L) {
              val list = values[(group shl 3) + i4]
              if (list is ObjectList) {
                bc.addAll(list)
              } else {
                bc.add(list as Any)
              }
            }
            slots = slots shr 8
            i4 += 1
          }
          if (i3 != 8) return bc
        }
        if (group == lastGroup) return bc
        group += 1
      }
    }
    return bc
  }

  /**
   * For the null key only: a list [a, b, c] gives c and keeps [a, b]; [a, b] gives b and stores a
   * directly; a plain value is removed and returned; an empty list throws.
   */
  fun popLastValue(): Any? {
    val jc = map
    val c = jc.get(null) ?: return null
    if (c is ObjectList) {
      val bc = c
      if (bc.isEmpty()) {
        throw NoSuchElementException("List is empty.")
      } else {
        val i = bc.size - 1
        val o = bc[i]
        bc.removeAt(i)
        val value = o as Any
        if (bc.isEmpty()) {
          jc.remove(null as Any?)
        }
        if (bc.size == 1) {
          jc.put(null as Any?, bc.first())
        }
        return value
      }

    }
    jc.remove(null as Any?)
    return c

  }

  override fun toString(): String {
    return "MultiValueMap(map=" + map + ")"
  }
}
