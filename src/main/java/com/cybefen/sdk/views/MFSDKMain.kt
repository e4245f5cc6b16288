package com.cybefen.sdk.views

/**
 * T is reified, so the cast is checked and throws ClassCastException on mismatch.
 */
inline fun <reified T> Any.cast(): T = this as T
