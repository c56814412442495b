package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norvivel.zysx.bean.ApiResult
import app.network.ApiClient
import session.UserSession

class UserViewModel: BaseViewModel() {

    val updateNicknameLiveData = MutableLiveData<ApiResult<Any>>()
    fun updateNickname(nickname: String) {
        val map = mutableMapOf<String, String>()
        map["nick_name"] = nickname
        requestApi<Any> {
            execute { ApiClient.apiService.updateNickname(map) }
            // The cached session is updated and saved before the LiveData fires, so observers that
            // read UserSession see the new nickname. If user or profile is null, only the save
            // runs.
            onSuccess = { data ->
                UserSession.session.user?.profile?.nickname = nickname
                UserSession.save(UserSession.session)
                updateNicknameLiveData.value = ApiResult.Success(data)
            }
            onError = {
                updateNicknameLiveData.value = ApiResult.Error(it)
            }
        }
    }

    val vLevelLiveData = SingleLiveEvent<Any>()
    fun updateVLevel(vLevel: Int) {
        val map = mutableMapOf("v_level" to vLevel)
        requestApi<Any> {
            execute { ApiClient.apiService.updateVLevel(map) }
            // Only success emits here. A failed request leaves vLevelLiveData silent.
            onSuccess = { data ->
                UserSession.session.user?.profile?.v_level = vLevel
                UserSession.save(UserSession.session)
                vLevelLiveData.value = data
            }
        }
    }
}
