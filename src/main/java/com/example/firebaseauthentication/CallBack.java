package com.example.firebaseauthentication;

import com.example.firebaseauthentication.RoomDb.Contacts;

/**
 * Row events the contact adapters hand back to the screen that hosts them.
 */
public interface CallBack {

    void Clicked(Contacts contactDetail);

    void AddItemClicked(Contacts contactDetail);

    void RemoveItemClicked(Contacts contactDetail);

    void ItemClicked(Contacts contactDetail);

    void contacttoAdd(Contacts contactDetail, boolean isSelected, int pos);

    void contactAfterDeletion(Contacts contactDetail, boolean isSelected, int pos);
}
