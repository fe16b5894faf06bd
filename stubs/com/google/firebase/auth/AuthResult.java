// Stand-in for Firebase Auth's AuthResult, which no reachable registry serves: the result of a
// sign-in, carrying the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
