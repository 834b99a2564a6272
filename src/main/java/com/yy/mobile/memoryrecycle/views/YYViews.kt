/*
 * Plain subclasses of Button, EditText and TextView with the two-argument constructor that layout
 * inflation calls; they add no behavior.
 */
package com.yy.mobile.memoryrecycle.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

class YYButton(context: Context, attrs: AttributeSet? = null) : Button(context, attrs)

class YYEditText(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)

class YYTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
