/*
 * Lists email encryption modes, each paired with an integer code.
 */
package com.appsflyer.share

enum class EmailsCryptType(val value: Int) {
    NONE(0),
    SHA256(3);
}
