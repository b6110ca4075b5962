/*
 * Builds the navigation route string for editing one inventory, keyed by its id.
 */
package inventory.screen

data class EditorRoute(
  private val inventoryId: Long
) {

  fun route(): String = route

  val route = "inventory/${inventoryId}"

  override fun toString(): String = "Editor(inventoryId=$inventoryId)"

  companion object
}
