/*
 * An empty ViewModel that declares no state or methods of its own.
 */
package com.bravador.bluegold.features.main.more.staticPages

import androidx.lifecycle.ViewModel

class StaticPagesViewModel: ViewModel() {
}
