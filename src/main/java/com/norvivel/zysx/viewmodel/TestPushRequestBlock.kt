/*
 * Stateless request block that executes TestPushCall and sets no success or error handler.
 */
package com.norvivel.zysx.viewmodel

import app.network.ApiRequest

object TestPushRequestBlock : (ApiRequest<Any>) -> Unit {
    override fun invoke(requestApi: ApiRequest<Any>) {
        requestApi.execute(TestPushCall())
    }
}
