/*
 * RxJava mapping function that groups config entries by their showPosition value.
 */
package com.yy.mobile.ui.vacancy.presenter

import com.yy.mobile.ui.vacancy.model.ExtensibleConfig

import io.reactivex.functions.Function

internal object ExtensibleVacancyPresenterReadConfigToShowExtensibleComponentD1 : Function<List<ExtensibleConfig>, Map<Int, List<ExtensibleConfig>>> {
    override fun apply(configs: List<ExtensibleConfig>): Map<Int, List<ExtensibleConfig>> {
        // groupBy keeps the input order within each group, and an empty list gives an empty map.
        return configs.groupBy {
            it.showPosition
        }

    }
}
