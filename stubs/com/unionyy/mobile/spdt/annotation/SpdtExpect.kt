// Stand-in for the Spdt library's annotation (outside code).
package com.unionyy.mobile.spdt.annotation

annotation class SpdtExpect
