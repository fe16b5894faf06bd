/*
 * Declares two private key strings that only code in this file can use.
 */
package com.caltara.app.stats

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
