package form

/**
 * Check if the Website has content (url or id is not blank).
 */
fun Website?.hasContent(): Boolean {
    if (this == null) {
        return false
    } else {
        // True when either field holds a non-whitespace character, e.g. id "" with url "a".
        return !(this.id.isBlank() && this.url.isBlank())
    }
}
