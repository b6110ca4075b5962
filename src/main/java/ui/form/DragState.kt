/*
 * Declares three drag phases: not started, dragging outside and dragging inside.
 */
package ui.form

enum class DragState {
  NotStarted,
  DraggingOutside,
  DraggingInside
}
