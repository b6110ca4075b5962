/*
 * Names the product page's two tabs, Main and Sub.
 */
package app.product.form

enum class ProductPageTab {
    Main, Sub,
    ;
}
