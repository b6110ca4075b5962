package coupon.editor

/**
 * The coupon editor's state. Its editing modes tell a new coupon, an edit of one and a copy of one apart (the editor's
 * tracking names and routes read them).
 */
class GalvoLixState {
    enum class EditingMode { Create, Edit, Duplicate }
}
