package app.flex

/**
 * gradientタイプのEnum
 *
 * @property value APIで使用されるキーワード
 */
enum class GradientType(val value: String) {

    /**
     * グラデーションが使用されていないことを示す
     * APIで使用されるキーワード: none
     */
    NONE("none"),

    /**
     * リニアグラデーション
     * APIで使用されるキーワード: linearGradient
     */
    LINEAR("linearGradient")
}
