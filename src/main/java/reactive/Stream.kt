/*
 * RxJava 2's Observable, named Stream here; it is the same type.
 */
package reactive

typealias Stream<T> = io.reactivex.Observable<T>
