/*
 * An open base module type with an empty initial-parameter type that subclasses can extend.
 */
package com.yy.live.basic

open class ELBasicModule {
    open class ModuleInitialParameter
}
