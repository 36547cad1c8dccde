// Stand-in for React Native's OpenSourceMergedSoMapping (see README.md: stubs/).
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

/** The mapping of merged native libraries; no native library of React Native is merged or loaded here. */
object OpenSourceMergedSoMapping : ExternalSoMapping {
    override fun mapLibName(input: String): String = input

    override fun invokeJniOnload(libraryName: String) {}
}
