/*
 * Declares a callback interface with two no-argument methods, one for purchase success and one for
 * failure.
 */
package com.example.firebaseauthentication.Premium_services

interface ProductPurchasesInterface {
    fun productPurchasedSuccessful()
    fun productPurchaseFailed()
}
