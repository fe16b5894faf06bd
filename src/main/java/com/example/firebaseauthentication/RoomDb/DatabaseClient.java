package com.example.firebaseauthentication.RoomDb;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one Room database of the app. It keeps only the application context, since callers
 * pass activities and item views, and may be called from several worker threads at once.
 */
public class DatabaseClient {

    private static volatile DatabaseClient instance;

    private final AppRoomDb appRoomDb;

    private DatabaseClient(Context context) {
        appRoomDb = Room.databaseBuilder(context, AppRoomDb.class, "contacts_db").build();
    }

    public static DatabaseClient getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseClient.class) {
                if (instance == null) {
                    instance = new DatabaseClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public AppRoomDb getAppRoomDb() {
        return appRoomDb;
    }
}
