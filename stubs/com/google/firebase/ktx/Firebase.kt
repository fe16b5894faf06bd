// Stand-in for Firebase's Kotlin entry object (firebase-common-ktx), which no reachable registry
// serves: the receiver of the `Firebase.auth` extension.
package com.google.firebase.ktx

object Firebase
