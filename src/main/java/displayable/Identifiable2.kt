package displayable

/**
 * The id may be of any type. findById compares ids with ==.
 */
interface Identifiable2<T> {
    val id: T
}
