/*
 * Declares an empty class with no constructor parameters, fields or methods.
 */
package com.example.firebaseauthentication.Premium_services

class GoogleBuySubscription(
)
{
}
