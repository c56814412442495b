package com.norvivel.zysx.bean

/** How a feed page is loaded: a fresh first page or the next page appended. */
enum class LoadMethod { REFRESH, LOAD_MORE }
