/*
 * Combines the name-and-info contract with a typed id in one type.
 */
package displayable

interface DisplayableWithId<T> : Displayable, Identifiable<T>
