/*
 * A marker core interface and an implementation with no members.
 */
package com.yy.mobile.ui.basicfunction.uicore

interface IBasicFunctionCore

class BasicFunctionCoreImpl : IBasicFunctionCore
