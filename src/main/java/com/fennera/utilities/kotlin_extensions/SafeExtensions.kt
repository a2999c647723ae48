package com.fennera.utilities.kotlin_extensions

/**
 * let for several nullable values: the block runs only when all of them are non-null, and the
 * result is null otherwise.
 */
inline fun <T1 : Any, T2 : Any, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? =
        if (p1 != null && p2 != null) block(p1, p2) else null

inline fun <T1 : Any, T2 : Any, T3 : Any, R> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? =
        if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null

@JvmName("safeLetOn")
inline fun <T1 : Any, T2 : Any, R> T1?.safeLet(p2: T2?, block: (T1, T2) -> R?): R? =
        safeLet(this, p2, block)

@JvmName("safeLetOn")
inline fun <T1 : Any, T2 : Any, T3 : Any, R> T1?.safeLet(p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? =
        safeLet(this, p2, p3, block)

/**
 * with for a nullable receiver: the block runs only when it is non-null.
 */
@JvmName("safeWithOn")
inline fun <T : Any, R> T?.safeWith(block: T.() -> R?): R? = this?.block()

inline fun <T : Any, R> safeWith(receiver: T?, block: T.() -> R?): R? = receiver?.block()
