/*
 * Reads a column, looked up by name, from the cursor's current row as text or integer.
 */
package com.example.firebaseauthentication.Fragments

import android.database.Cursor

fun Cursor.getStringValue(key:String):String{
    return this.getString(this.getColumnIndex(key))
}
fun Cursor.getIntValue(key:String):Int{
    return this.getInt(this.getColumnIndex(key))
}
