package app.flex

/**
 * 文字の装飾スタイル
 *
 * @property value APIで使用されるキーワード
 */
enum class TextDecoration(val value: String) {

    NONE("none"),

    UNDERLINE("underline"),

    /**
     * The API keyword is hyphenated, so it differs from the constant name.
     */
    LINE_THROUGH("line-through");
}
