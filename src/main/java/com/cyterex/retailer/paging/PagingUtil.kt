/*
 * Supplies paging settings: 50-item pages, a 100-item first load, and prefetching within 150 items
 * of an edge.
 */
package com.cyterex.retailer.paging

import androidx.paging.PagingConfig

object PagingUtil {

    const val PAGE_SIZE = 50

    val pagingConfig : PagingConfig
        get() {
            return PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = 3 * PAGE_SIZE, initialLoadSize = 2 * PAGE_SIZE)
        }

}
