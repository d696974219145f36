package com.bravador.bluegold.utils.notifications

/**
 * Pairs each notification kind with a lowercase string value.
 */
enum class NotificationType(val value: String) {
    General("general"),
    Cart("cart"),
    BankTransfer("bank_transfer")
}
