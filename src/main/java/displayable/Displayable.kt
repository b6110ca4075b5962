/*
 * Describes items that carry a name and info, each as resource or text.
 */
package displayable

interface Displayable {
    val nameStringRes: Int?
    val name: String?

    val infoStringRes: Int?
    val info: String?
}
