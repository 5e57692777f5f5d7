/* Stand-in for the obfuscated read of SwipeDismissBehavior's package-private swipeDirection (no getter in material 1.4.0). */
package com.google.android.material.behavior

/** The behaviour's swipe direction (SWIPE_DIRECTION_*). */
val SwipeDismissBehavior<*>.d: Int
    get() = swipeDirection
