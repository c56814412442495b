/*
 * Fetches the league from the API and publishes it through myLeagueLiveData for observers.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvivel.zysx.bean.LeagueBean
import app.network.ApiClient
import app.network.requestInViewModelScope

class LeagueViewModel : ViewModel() {
    val myLeagueLiveData = MutableLiveData<LeagueBean>()

    fun getMyLeague() {
        requestInViewModelScope<LeagueBean> {
            execute { ApiClient.apiService.getMyLeague() }
            // Only a success writes the LiveData, because no error handler is set; after a failed
            // call, observers keep the previous value.
            setOnSuccess { data ->
                myLeagueLiveData.value = data
            }
        }
    }
}
