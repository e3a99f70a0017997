/*
 * Maps the keys "google", "huawei" and "yandex" to one instance each, created when h is
 * constructed.
 */
package com.yandex.metrica.identifiers.impl

class h {
    val providers: Map<String, i> = mapOf(
        "google" to k_2(),
        "huawei" to r_2(),
        "yandex" to o()
    )
}
