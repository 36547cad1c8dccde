// Stand-in for React Native's WritableMap (see README.md: stubs/): a plain map, not a native one.
package com.facebook.react.bridge

class WritableMap : LinkedHashMap<String, String?>() {
    fun putString(key: String, value: String?) {
        put(key, value)
    }

    fun getString(name: String): String? = get(name)
}
