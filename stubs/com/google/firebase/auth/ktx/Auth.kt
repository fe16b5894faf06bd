// Stand-in for Firebase Auth's Kotlin extension (firebase-auth-ktx), which no reachable registry
// serves: `Firebase.auth` returns the default FirebaseAuth stand-in.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
