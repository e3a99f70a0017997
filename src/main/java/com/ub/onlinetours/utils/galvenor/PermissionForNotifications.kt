/*
 * Holds a SharedPreferences instance; the class body declares no other members.
 */
package com.ub.onlinetours.utils.galvenor

import android.content.SharedPreferences

class PermissionForNotifications(
    val sharedPreferences: SharedPreferences
){

}
