package com.caltara.app.entrance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Splash state: consent timer, remote config result and the navigate signal.
 */
class ViewModelEntrance : ViewModel() {

    private val _cmpTimerLiveData = MutableLiveData<Boolean>()
    val cmpTimerLiveData: LiveData<Boolean> = _cmpTimerLiveData

    private val _remoteConfigResponseLiveData = MutableLiveData<Boolean>()
    val remoteConfigResponseLiveData: LiveData<Boolean> = _remoteConfigResponseLiveData

    private val _navigateLiveData = MutableLiveData<Boolean>()
    val navigateLiveData: LiveData<Boolean> = _navigateLiveData

    private var adTimerJob: Job? = null

    /**
     * (Re)starts the wait for the splash ad; when it runs out, navigateLiveData emits true. It
     * never emits on cmpTimerLiveData, whose emissions call this.
     */
    fun startAdTimer() {
        adTimerJob?.cancel()
        adTimerJob = viewModelScope.launch {
            delay(AD_TIMEOUT_MS)
            _navigateLiveData.value = true
        }
    }

    companion object {
        const val AD_TIMEOUT_MS = 12000L
    }
}
