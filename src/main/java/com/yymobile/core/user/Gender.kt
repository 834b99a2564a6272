/*
 * Three gender values; Unknown is the default used by EntUserInfo.
 */
package com.yymobile.core.user

enum class Gender { Unknown, Male, Female }
