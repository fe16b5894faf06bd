/*
 * Room database with the Contacts table as its only entity, reached through ContactDao, at schema
 * version 1 with schema export off.
 */
package com.example.firebaseauthentication.RoomDb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Contacts.class}, version = 1, exportSchema = false)
public abstract class AppRoomDb extends RoomDatabase {

    public abstract ContactDao contactDao();
}
