/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. Equality and hash follow the
 * wrapped function, so two adapters around the same function count as one observer.
 */
package com.example.firebaseauthentication.Fragments.backup

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<*, Unit?>) : Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Each change is passed straight to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit?>).invoke(value)
    }
}
