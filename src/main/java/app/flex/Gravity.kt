package app.flex

/**
 * FlexTextなどのグラビティ
 *
 * @property value APIで使用されるキーワード
 */
enum class Gravity(val value: String) {

    /**
     * 要素の上端で位置合わせ
     * APIで使用されるキーワード: top
     */
    TOP("top"),

    /**
     * 要素の下端で位置合わせ
     * APIで使用されるキーワード: bottom
     */
    BOTTOM("bottom"),

    /**
     * 要素の中央で位置合わせ
     * APIで使用されるキーワード: center
     */
    CENTER("center"),

    /**
     * 要素のベースライン（多くの文字の底辺になっている線）で位置合わせ
     * APIで使用されるキーワード: baseline
     */
    BASELINE("baseline"),
}
