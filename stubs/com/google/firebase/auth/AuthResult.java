// Stand-in for Firebase Auth's AuthResult, which no reachable registry serves: the result of a
// sign-in (the app reads the signed-in user from FirebaseAuth).
package com.google.firebase.auth;

public interface AuthResult {
}
