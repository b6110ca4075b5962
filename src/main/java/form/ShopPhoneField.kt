/*
 * Names the shop phone number, the only field of its section.
 */
package form

enum class ShopPhoneField {
    ShopPhoneNumber
}
