/*
 * Pairs the chosen environment with the chosen country, visible only inside this module.
 */
package com.cybefen.sdk.entity.config

import com.cybefen.sdk.utils.MFCountry
import com.cybefen.sdk.utils.MFEnvironment

internal class UserConfig(
    val environment: MFEnvironment,
    val country: MFCountry
)
