package com.ub.onlinetours.utils

import java.security.MessageDigest

/**
 * The request time sent as the "ts" query parameter: Unix time in seconds.
 */
fun getTimeStamp(): String = (System.currentTimeMillis() / 1000).toString()

/**
 * The "signature" query parameter: the MD5 of the signed values (the request's ids, then its ts) joined without a
 * separator, as lowercase hex.
 */
fun getMD5Signature(vararg values: Any): String =
    MessageDigest.getInstance("MD5")
        .digest(values.joinToString("").toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
