package com.example.firebaseauthentication.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.firebaseauthentication.RoomDb.Contacts

/**
 * Shared by the contact screens of one activity: listChanged tells them to reload their lists,
 * and the chosen contacts are kept here.
 */
class ItemViewModel : ViewModel() {

    private val _listChanged = MutableLiveData<Boolean>()
    val listChanged: LiveData<Boolean> = _listChanged

    private var selectedItem: Contacts? = null
    private val items = mutableListOf<Contacts>()

    fun ValueChanged(value: Boolean) {
        _listChanged.value = value
    }

    fun updateList(value: Boolean) {
        ValueChanged(value)
    }

    fun selectItem(item: Contacts) {
        selectedItem = item
    }

    fun addItem(item: Contacts) {
        if (!items.contains(item)) items.add(item)
    }

    fun removeItem(item: Contacts) {
        items.remove(item)
    }
}
