/*
 * Holds one nullable languageType string, which starts as null.
 */
package com.bravador.bluegold.utils.Helper

class LanguageType {
    var languageType: String? = null

}
