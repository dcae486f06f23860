/*
 * Copies a collection's elements into an object array. It trusts the iterator rather than the
 * reported size, so a collection that grows or shrinks during the copy still yields exactly the
 * elements seen. One function builds a fresh array; the other fills a caller's array when it is
 * long enough.
 */
package app.arrays

// Shared result for collections without elements
@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Nothing to copy gives the shared empty array; otherwise the result's length equals the number of
 * elements the iterator yielded.
 */
inline fun Collection<*>.toArray(): Array<Any?> {
	val size = size

	return when {
		size == 0 -> EMPTY_ARRAY
		else -> {
			val iterator = iterator()

			if (!iterator.hasNext()) {
				return EMPTY_ARRAY
			}

			var result = arrayOfNulls<Any>(size)
			var i = 0
			var e: Any?

			while (true) {
				e = iterator.next()
				result[i++] = e

				// Growth step: with i = 4 the new length is (13 ushr 1) = 6.
				if (i >= result.size) {
					if (!iterator.hasNext()) {
						break
					}
					else {
						// The collection grew while copying: enlarge by half
						result = result.copyOf(
							when {
								(i * 3 + 1 ushr 1) > i -> i * 3 + 1 ushr 1
								// If the half-step overflows Int, the length is capped at
								// Int.MAX_VALUE - 2; only an array already at that cap throws.
								i < Int.MAX_VALUE - 2 -> Int.MAX_VALUE - 2
								else -> throw OutOfMemoryError()
							}
						)
					}
				}
				else if (!iterator.hasNext()) {
					// Fewer elements than reported: for size 5 with 3 yielded, the array is
					// trimmed to length 3.
					result = result.copyOf(i)

					break
				}
			}

			result
		}
	}
}

/**
 * Returns a itself when every element fits, otherwise a new array; an empty collection nulls a[0]
 * as an end marker.
 */
inline fun Collection<*>.toArrayInto(a: Array<Any?>): Array<Any?> {
	val size = size

	when {
		size == 0 -> {
			if (a.isNotEmpty()) {
				a[0] = null
			}

			return a
		}

		else -> {
			val iterator = iterator()

			if (!iterator.hasNext()) {
				if (a.isNotEmpty()) {
					a[0] = null
				}

				return a
			}

			val wide = size > a.size
			// A new array keeps the component type of the given one
			var result = if (wide) java.lang.reflect.Array.newInstance(a::class.java.componentType, size) as Array<Any?> else a
			var i = 0
			var e: Any?

			while (true) {
				e = iterator.next()
				result[i++] = e

				if (i >= result.size) {
					if (!iterator.hasNext()) {
					}
					else {
						// The collection grew while copying: enlarge by half
						result = result.copyOf(
							when {
								(i * 3 + 1 ushr 1) > i -> i * 3 + 1 ushr 1
								i < Int.MAX_VALUE - 2 -> Int.MAX_VALUE - 2
								else -> throw OutOfMemoryError()
							}
						)

						continue
					}

					break
				}
				else if (!iterator.hasNext()) {
					// With spare room in a, the slot right after the last element is set to null
					// so callers can find where the data ends.
					if (result === a) {
						a[i] = null
						return a
					}

					return result.copyOf(i)
				}
			}

			return result
		}
	}
}
