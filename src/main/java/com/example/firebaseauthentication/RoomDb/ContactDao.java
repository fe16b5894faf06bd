package com.example.firebaseauthentication.RoomDb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Backed-up contacts, matched by their number. All calls block, so callers run them off the
 * main thread.
 */
@Dao
public interface ContactDao {

    @Query("SELECT * FROM Contacts")
    List<Contacts> getAllContacts();

    @Query("SELECT EXISTS(SELECT 1 FROM Contacts WHERE contactNumber = :number)")
    boolean contactExists(String number);

    @Query("DELETE FROM Contacts WHERE contactNumber = :number")
    void delete(String number);

    /** The same contacts are backed up again and again, so a stored row is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllContacts(List<Contacts> contacts);
}
