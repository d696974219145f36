/*
 * Marks a message's owner as Current or Other, each carrying an Int value.
 */
package com.bravador.bluegold.models.MessagesResponse

enum class UserType(val value:Int) {

    Current(1),
    Other(0),

}
