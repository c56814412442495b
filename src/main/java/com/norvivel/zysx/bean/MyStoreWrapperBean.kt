/*
 * Pairs a response code with a store that may be null.
 */
package com.norvivel.zysx.bean

data class MyStoreWrapperBean(val code: Int = 0,
                              val shop: StoreBean? = null)
