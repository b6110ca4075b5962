/*
 * Selects which order web page ChatOrderFragment opens: list or creator.
 */
package com.linecorp.renvizo.chat.order.presentation

enum class ChatOrderType {
    ORDER_LIST,
    ORDER_CREATOR,
}
