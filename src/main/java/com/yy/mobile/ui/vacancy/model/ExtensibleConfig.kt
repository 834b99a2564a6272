/*
 * Holds a mutable display position, zero when not given.
 */
package com.yy.mobile.ui.vacancy.model

data class ExtensibleConfig(var showPosition: Int = 0)
