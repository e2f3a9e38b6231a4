@file:JvmName("CollectionsKt")

package kotlin.collections

import kotlin.ranges.IntRange

/**
 * Appends all elements to the given [MutableCollection].
 */
public fun <T> kotlin.collections.MutableCollection<T>.addAll(elements: kotlin.collections.Iterable<T>): kotlin.Boolean {
    // Returns true only if the collection changed. A Set may reject duplicates and return false.
    return CollectionsKt__MutableCollectionsKt.addAll(this, elements)
}
/**
 * Appends all elements to the given [MutableCollection].
 */
public fun <T> kotlin.collections.MutableCollection<T>.addAll(elements: kotlin.sequences.Sequence<T>): kotlin.Boolean {
    return CollectionsKt__MutableCollectionsKt.addAll(this, elements)
}
/**
 * Appends all elements to the given [MutableCollection].
 */
public fun <T> kotlin.collections.MutableCollection<T>.addAll(elements: kotlin.Array<out T>): kotlin.Boolean {
    return CollectionsKt__MutableCollectionsKt.addAll(this, elements)
}
/**
 * Returns this collection as a [Sequence].
 */
public inline fun <T> kotlin.collections.Iterable<T>.asSequence(): kotlin.sequences.Sequence<T> {
    // Lazy: the elements are read only when the sequence is iterated.
    return CollectionsKt___CollectionsKt.asSequence(this)
}
/**
 * Searches the list for the specified [element] using the binary search algorithm and returns the zero-based index of
 * the element, if found, or the negative index of the insertion point defined by [-(insertion point) - 1] if not found.
 *
 * @return the index of the element, if it is contained in the list within the specified range;
 *         otherwise, the inverted insertion point `(-insertion point - 1)`.
 */
public inline fun <T : kotlin.Comparable<T>> kotlin.collections.List<T?>.binarySearch(
    element: T?,
    fromIndex: kotlin.Int = 0,
    toIndex: kotlin.Int = size
): kotlin.Int {
    // The range must be sorted ascending, with nulls ordered first. Example: searching 4 in [1, 3,
    // 5] returns -3, because the insertion point is 2.
    return CollectionsKt__CollectionsKt.binarySearch(this, element, fromIndex, toIndex)
}
/**
 * The builder list becomes read-only afterwards, and further changes to it throw.
 */
@kotlin.SinceKotlin(version = "1.3")
@kotlin.PublishedApi
internal inline fun <T> build(builder: kotlin.collections.MutableList<T>): kotlin.collections.List<T> {
    return CollectionsKt__CollectionsJVMKt.build(builder)
}
@kotlin.PublishedApi
internal fun kotlin.collections.Iterable<*>.collectionSizeOrDefault(default: kotlin.Int): kotlin.Int {
    return CollectionsKt__IterablesKt.collectionSizeOrDefault(this, default)
}
/**
 * Returns `true` if the collection contains an element equal to the [element].
 */
public fun <T> kotlin.collections.Iterable<T>.contains(element: T): kotlin.Boolean {
    return CollectionsKt___CollectionsKt.contains(this, element)
}
@kotlin.SinceKotlin(version = "1.3")
@kotlin.PublishedApi
internal inline fun <T> createListBuilder(): kotlin.collections.MutableList<T> {
    return CollectionsKt__CollectionsJVMKt.createListBuilder()
}
@kotlin.SinceKotlin(version = "1.3")
@kotlin.PublishedApi
internal inline fun <T> createListBuilder(builderCapacity: kotlin.Int): kotlin.collections.MutableList<T> {
    return CollectionsKt__CollectionsJVMKt.createListBuilder(builderCapacity)
}
/**
 * Returns a list containing all elements except first [n] elements.
 */
public fun <T> kotlin.collections.Iterable<T>.drop(n: kotlin.Int): kotlin.collections.List<T> {
    // A negative n throws IllegalArgumentException. An n larger than the size gives an empty list.
    return CollectionsKt___CollectionsKt.drop(this, n)
}
/**
 * Returns a list containing all elements except last [n] elements.
 */
public fun <T> kotlin.collections.List<T>.dropLast(n: kotlin.Int): kotlin.collections.List<T> {
    // A negative n throws IllegalArgumentException.
    return CollectionsKt___CollectionsKt.dropLast(this, n)
}
/**
 * Returns an empty read-only list.
 */
public fun <T> emptyList(): kotlin.collections.List<T> {
    // Equal to any other empty list.
    return CollectionsKt__CollectionsKt.emptyList()
}
/**
 * Returns a list containing all elements that are not `null`.
 *
 */
public fun <T : kotlin.Any> kotlin.collections.Iterable<T?>.filterNotNull(): kotlin.collections.List<T> {
    return CollectionsKt___CollectionsKt.filterNotNull(this)
}

/**
 * Returns first element.
 */
public fun <T> kotlin.collections.List<T>.first(): T {
    // Throws NoSuchElementException on an empty list.
    return CollectionsKt___CollectionsKt.first(this)
}
/**
 * Returns the first element, or `null` if the collection is empty.
 */
public fun <T> kotlin.collections.List<T>.firstOrNull(): T? {
    // Returns null for an empty list, so a leading null element cannot be told apart from an empty
    // list.
    return CollectionsKt___CollectionsKt.firstOrNull(this)
}
/**
 * Returns an [IntRange] of the valid indices for this collection.
 */
public val <T> kotlin.collections.Collection<T>.indices: kotlin.ranges.IntRange
    get() {
        // For an empty collection this is 0..-1, which iterates nothing.
        return CollectionsKt__CollectionsKt.getIndices(this)
    }
/**
 * Returns the last valid index for the list.
 */
public val <T> kotlin.collections.List<T>.lastIndex: kotlin.Int
    get() {
        // Returns -1 for an empty list.
        return CollectionsKt__CollectionsKt.getLastIndex(this)
    }
/**
 * Returns an element at the given [index] or `null` if the [index] is out of bounds of this list.
 *
 */
public fun <T> kotlin.collections.List<T>.getOrNull(index: kotlin.Int): T? {
    // Negative indices also return null instead of throwing.
    return CollectionsKt___CollectionsKt.getOrNull(this, index)
}

/**
 * Returns first index of [element], or -1 if the collection does not contain element.
 */
public fun <T> kotlin.collections.List<T>.indexOf(element: T): kotlin.Int {
    // Compares with equals and returns the first match only.
    return CollectionsKt___CollectionsKt.indexOf(this, element)
}
/**
 * Creates an [Iterator] over the elements of this enumeration.
 */
public operator fun <T> java.util.Enumeration<T>.iterator(): kotlin.collections.Iterator<T> {
    return CollectionsKt__IteratorsJVMKt.iterator(this)
}
/**
 * Appends the string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 * If the collection could be huge, you can specify a non-negative value of [limit], in which case only the first [limit] elements
 * will be appended, followed by the [truncated] string (which defaults to "...").
 */
public fun <T, A : kotlin.text.Appendable> kotlin.collections.Iterable<T>.joinTo(
    buffer: A,
    separator: kotlin.CharSequence = ", ",
    prefix: kotlin.CharSequence = "",
    postfix: kotlin.CharSequence = "",
    limit: kotlin.Int = -1,
    truncated: kotlin.CharSequence = "...",
    transform: ((T) -> kotlin.CharSequence)? = null
): A {
    // A limit of -1 means no limit. Example: [1, 2, 3] with limit 2 gives "1, 2, ...".
    return CollectionsKt___CollectionsKt.joinTo(this, buffer, separator, prefix, postfix, limit, truncated, transform)
}
/**
 * Creates a string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 * If the collection could be huge, you can specify a non-negative value of [limit], in which case only the first [limit]
 * elements will be appended, followed by the [truncated] string (which defaults to "...").
 */
public fun <T> kotlin.collections.Iterable<T>.joinToString(
    separator: kotlin.CharSequence = ", ",
    prefix: kotlin.CharSequence = "",
    postfix: kotlin.CharSequence = "",
    limit: kotlin.Int = -1,
    truncated: kotlin.CharSequence = "...",
    transform: ((T) -> kotlin.CharSequence)? = null
): kotlin.String {
    return CollectionsKt___CollectionsKt.joinToString(this, separator, prefix, postfix, limit, truncated, transform)
}
/**
 * Returns the last element.
 */
public fun <T> kotlin.collections.List<T>.last(): T {
    return CollectionsKt___CollectionsKt.last(this)
}
/**
 * Returns a new read-only list of the given element.
 */
public fun <T> listOf(element: T): kotlin.collections.List<T> {
    return CollectionsKt__CollectionsJVMKt.listOf(element)
}
/**
 * Returns a new read-only list of given elements.
 */
public fun <T> listOf(vararg elements: T): kotlin.collections.List<T> {
    return CollectionsKt__CollectionsKt.listOf(*elements)
}
/**
 * Returns a new read-only list of only those given elements, that are not null.
 */
public fun <T : kotlin.Any> listOfNotNull(vararg elements: T?): kotlin.collections.List<T> {
    return CollectionsKt__CollectionsKt.listOfNotNull(*elements)
}
@kotlin.SinceKotlin(version = "1.4")
public fun <T : kotlin.Comparable<T?>> kotlin.collections.Iterable<T?>.minOrNull(): T? {
    return CollectionsKt___CollectionsKt.minOrNull(this)
}
/**
 * Returns a new [MutableList] with the given elements.
 */
public fun <T> mutableListOf(vararg elements: T): kotlin.collections.MutableList<T> {
    return CollectionsKt__CollectionsKt.mutableListOf(*elements)
}
/**
 * Returns the shared empty list for size 0 and a single-element list for size 1. Otherwise it
 * returns this list unchanged.
 */
public fun <T> kotlin.collections.List<T>.optimizeReadOnlyList(): kotlin.collections.List<T> {
    return CollectionsKt__CollectionsKt.optimizeReadOnlyList(this)
}
/**
 * Returns a list containing all elements of the original collection and then all elements of the given [elements] collection.
 */
public operator fun <T> kotlin.collections.Collection<T>.plus(elements: kotlin.collections.Iterable<T>): kotlin.collections.List<T> {
    // Always builds a new list and leaves the receiver unchanged.
    return CollectionsKt___CollectionsKt.plus(this, elements)
}
/**
 * Returns a list containing all elements of the original collection and then the given [element].
 */
public operator fun <T> kotlin.collections.Collection<T>.plus(element: T): kotlin.collections.List<T> {
    return CollectionsKt___CollectionsKt.plus(this, element)
}
/**
 * Throws NoSuchElementException if the list is empty.
 */
@kotlin.SinceKotlin(version = "1.4")
@kotlin.WasExperimental(markerClass = [kotlin.ExperimentalStdlibApi::class])
public inline fun <T> kotlin.collections.MutableList<T>.removeLast(): T {
    return CollectionsKt__MutableCollectionsKt.removeLast(this)
}
public fun <T> kotlin.collections.MutableIterable<T>.retainAll(predicate: (T) -> Boolean): Boolean {
    // Removes elements failing the predicate and returns true if any were removed.
    return CollectionsKt__MutableCollectionsKt.retainAll(this, predicate)
}
/**
 * Reverses elements in the list in-place.
 */
public fun <T> kotlin.collections.MutableList<T>.reverse() {
    CollectionsKt___CollectionsJvmKt.reverse(this)
}
/**
 * Returns the single element, or throws an exception if the collection is empty or has more than one element.
 */
public fun <T> kotlin.collections.Iterable<T>.single(): T {
    // Throws on an empty iterable and also when it has more than one element.
    return CollectionsKt___CollectionsKt.single(this)
}
/**
 * Returns single element, or `null` if the collection is empty.
 */
public fun <T> kotlin.collections.List<T>.singleOrNull(): T? {
    // Returns null both for an empty list and for a list of more than one element.
    return CollectionsKt___CollectionsKt.singleOrNull(this)
}
/**
 * Sorts the specified list in-place.
 */
public fun <T : kotlin.Comparable<T>> kotlin.collections.MutableList<T>.sort() {
    // Stable: equal elements keep their relative order.
    CollectionsKt__MutableCollectionsJVMKt.sort(this)
}
/**
 * Sorts the specified list in-place according to the specified [comparator].
 */
public fun <T> kotlin.collections.MutableList<T>.sortWith(comparator: kotlin.Comparator<in T>) {
    CollectionsKt__MutableCollectionsJVMKt.sortWith(this, comparator)
}
/**
 * Returns a list of all elements sorted according to the specified [comparator].
 */
public fun <T> kotlin.collections.Iterable<T>.sortedWith(comparator: kotlin.Comparator<in T>): kotlin.collections.List<T> {
    // Stable, and returns a new list, leaving the receiver unchanged.
    return CollectionsKt___CollectionsKt.sortedWith(this, comparator)
}
/**
 * Throws ArithmeticException when a count passes Int.MAX_VALUE.
 */
@kotlin.SinceKotlin(version = "1.3")
@kotlin.PublishedApi
internal inline fun throwCountOverflow() {
    CollectionsKt__CollectionsKt.throwCountOverflow()
}
/**
 * Throws ArithmeticException when an index passes Int.MAX_VALUE.
 */
@kotlin.SinceKotlin(version = "1.3")
@kotlin.PublishedApi
internal inline fun throwIndexOverflow() {
    CollectionsKt__CollectionsKt.throwIndexOverflow()
}
/**
 * Returns a [List] containing all elements.
 */
public fun <T> kotlin.collections.Iterable<T>.toList(): kotlin.collections.List<T> {
    return CollectionsKt___CollectionsKt.toList(this)
}
/**
 * Returns a new [MutableList] filled with all elements of this collection.
 */
public fun <T> kotlin.collections.Collection<T>.toMutableList(): kotlin.collections.MutableList<T> {
    return CollectionsKt___CollectionsKt.toMutableList(this)
}
/**
 * Returns a [Set] of all elements.
 */
public fun <T> kotlin.collections.Iterable<T>.toSet(): kotlin.collections.Set<T> {
    // Keeps first-seen iteration order, and duplicates collapse to one.
    return CollectionsKt___CollectionsKt.toSet(this)
}
