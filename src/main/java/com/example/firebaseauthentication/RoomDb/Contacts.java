package com.example.firebaseauthentication.RoomDb;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

/**
 * A backed-up contact row. Two contacts are equal when id, name and number match; photo, raw id
 * and the selection flag are left out, so the list de-duplication in the callers keys on those
 * three only.
 */
@Entity
public class Contacts implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private Long id;
    private Long rawId;
    private String contactName;
    private String contactNumber;
    private String photoUri;

    /** UI state only, recomputed from Room on every bind. */
    @Ignore
    private boolean isselected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRawId() {
        return rawId;
    }

    public void setRawId(Long rawId) {
        this.rawId = rawId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public boolean getIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Contacts)) return false;
        Contacts other = (Contacts) o;
        return Objects.equals(id, other.id)
                && Objects.equals(contactName, other.contactName)
                && Objects.equals(contactNumber, other.contactNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, contactName, contactNumber);
    }
}
