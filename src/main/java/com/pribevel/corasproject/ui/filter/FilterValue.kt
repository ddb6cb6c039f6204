/*
 * Pairs a fixed title with a nullable value that can be replaced after construction.
 */
package com.pribevel.corasproject.ui.filter

class FilterValue(
        val title: String,
        var value: String?
)
