// Stand-in for the phone's contacts provider (ContactsContract, authority "com.android.contacts"), which is the
// system's on a device and which Robolectric lacks. Raw contacts and their data rows are kept in SQLite, with views
// for the Contacts, RawContacts, Data and Phone URIs the app uses. One raw contact per contact: a contact's id is its
// raw contact's id. A raw contact's display name is its StructuredName row's data1, else its first phone number, as
// the system provider falls back. Deleting a contact or raw contact deletes its data rows.
// Tests and the start command register it with
//     Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY)
package com.zenvevia.cloud.contact.recovery.standin;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps contacts in its own SQLite file and answers the Contacts, RawContacts, Data and Phone URIs
 * from views over two tables. Unlike the system provider, it never aggregates raw contacts, and
 * photo columns always read NULL. Name and phone rows are stored just as given, without the system
 * provider's split of a display name into its parts or its normalized number.
 */
public class ContactsProviderStandIn extends ContentProvider {
    private static final int CONTACTS = 1;
    private static final int CONTACTS_ID = 2;
    private static final int RAW_CONTACTS = 3;
    private static final int RAW_CONTACTS_ID = 4;
    private static final int DATA = 5;
    private static final int DATA_ID = 6;
    private static final int PHONES = 7;
    private static final int PHONES_ID = 8;
    /** The view each URI reads, by match code. */
    private static final String[] VIEWS = {null, "view_contacts", "view_contacts", "view_raw_contacts",
            "view_raw_contacts", "view_data", "view_data", "view_phones", "view_phones"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACTS_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts/#", RAW_CONTACTS_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/#", DATA_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones/#", PHONES_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new Schema(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        return helper.getReadableDatabase().query(VIEWS[match], projection, where(match, selection),
                whereArgs(uri, match, selectionArgs), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        switch (match(uri)) {
            case CONTACTS: return ContactsContract.Contacts.CONTENT_TYPE;
            case CONTACTS_ID: return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
            case RAW_CONTACTS: return ContactsContract.RawContacts.CONTENT_TYPE;
            case RAW_CONTACTS_ID: return ContactsContract.RawContacts.CONTENT_ITEM_TYPE;
            case DATA: return ContactsContract.Data.CONTENT_TYPE;
            case PHONES: return Phone.CONTENT_TYPE;
            case PHONES_ID: return Phone.CONTENT_ITEM_TYPE;
            default: return null;
        }
    }

    /** RawContacts inserts give content://com.android.contacts/raw_contacts/<id>, Data inserts data/<id>. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (match(uri)) {
            case RAW_CONTACTS: {
                long id = db.insertOrThrow("raw_contacts", "account_type", values);
                ContentValues link = new ContentValues();
                link.put("contact_id", id);
                db.update("raw_contacts", link, "_id = ?", new String[]{String.valueOf(id)});
                return ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, id);
            }
            case DATA:
                return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, db.insertOrThrow("data", null, values));
            default:
                throw new IllegalArgumentException("Insert is not supported on " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            List<String> ids = ids(db, uri, match, selection, selectionArgs);
            for (String id : ids) {
                if (match <= RAW_CONTACTS_ID) {
                    db.delete("data", "raw_contact_id = ?", new String[]{id});
                    db.delete("raw_contacts", "_id = ?", new String[]{id});
                } else {
                    db.delete("data", "_id = ?", new String[]{id});
                }
            }
            db.setTransactionSuccessful();
            return ids.size();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        // Updates on the Contacts URIs throw here, whereas the system provider accepts updates to
        // contact columns such as starred.
        if (match <= CONTACTS_ID) {
            throw new IllegalArgumentException("Update is not supported on " + uri);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            List<String> ids = ids(db, uri, match, selection, selectionArgs);
            for (String id : ids) {
                db.update(match <= RAW_CONTACTS_ID ? "raw_contacts" : "data", values, "_id = ?", new String[]{id});
            }
            db.setTransactionSuccessful();
            return ids.size();
        } finally {
            db.endTransaction();
        }
    }

    /** A batch is applied in one transaction: all of it or nothing. */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds a contact (a raw contact with a name row and a mobile number row) through the resolver, so through this
     * provider's own insert path, as the app's restore does. Returns the raw contact's uri.
     */
    public static Uri addContact(ContentResolver resolver, String name, String number)
            throws RemoteException, OperationApplicationException {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, name)
                .build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                .withValue(Phone.NUMBER, number)
                .withValue(Phone.TYPE, Phone.TYPE_MOBILE)
                .build());
        return resolver.applyBatch(ContactsContract.AUTHORITY, operations)[0].uri;
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return match;
    }

    private static boolean isItem(int match) {
        return match == CONTACTS_ID || match == RAW_CONTACTS_ID || match == DATA_ID || match == PHONES_ID;
    }

    private static String where(int match, String selection) {
        return isItem(match) ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
    }

    private static String[] whereArgs(Uri uri, int match, String[] selectionArgs) {
        return isItem(match)
                ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()})
                : selectionArgs;
    }

    /** The ids of the rows of the uri's view that the selection picks. */
    private static List<String> ids(SQLiteDatabase db, Uri uri, int match, String selection, String[] selectionArgs) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = db.query(VIEWS[match], new String[]{"_id"}, where(match, selection),
                whereArgs(uri, match, selectionArgs), null, null, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    private static final class Schema extends SQLiteOpenHelper {
        private static final String NAME = "'" + StructuredName.CONTENT_ITEM_TYPE + "'";
        private static final String PHONE = "'" + Phone.CONTENT_ITEM_TYPE + "'";

        Schema(Context context) {
            super(context, "contacts_standin.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder dataColumns = new StringBuilder();
            StringBuilder dataView = new StringBuilder();
            for (int i = 1; i <= 15; i++) {
                dataColumns.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
                dataView.append(", data.data").append(i).append(" AS data").append(i);
            }
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                    + " account_type TEXT, account_name TEXT, deleted INTEGER NOT NULL DEFAULT 0,"
                    + " starred INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                    + " mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0,"
                    + " is_super_primary INTEGER NOT NULL DEFAULT 0" + dataColumns + ")");
            db.execSQL("CREATE VIEW view_raw_contacts AS SELECT _id, contact_id, account_type, account_name, deleted,"
                    + " starred, COALESCE("
                    + "(SELECT data1 FROM data WHERE raw_contact_id = raw_contacts._id AND mimetype = " + NAME
                    + " ORDER BY _id LIMIT 1), "
                    + "(SELECT data1 FROM data WHERE raw_contact_id = raw_contacts._id AND mimetype = " + PHONE
                    + " ORDER BY _id LIMIT 1)) AS display_name FROM raw_contacts");
            // Each raw contact is its own contact row here, while the system provider may join
            // several raw contacts into one contact.
            db.execSQL("CREATE VIEW view_contacts AS SELECT contact_id AS _id, display_name,"
                    + " NULL AS photo_id, NULL AS photo_uri, NULL AS photo_thumb_uri,"
                    + " EXISTS (SELECT 1 FROM data WHERE raw_contact_id = view_raw_contacts._id AND mimetype = " + PHONE
                    + ") AS has_phone_number, '0r' || contact_id AS lookup, starred FROM view_raw_contacts");
            db.execSQL("CREATE VIEW view_data AS SELECT data._id AS _id, data.raw_contact_id AS raw_contact_id,"
                    + " r.contact_id AS contact_id, data.mimetype AS mimetype, data.is_primary AS is_primary,"
                    + " data.is_super_primary AS is_super_primary" + dataView + ", r.display_name AS display_name,"
                    + " NULL AS photo_id, NULL AS photo_uri, NULL AS photo_thumb_uri, '0r' || r.contact_id AS lookup,"
                    + " r.account_type AS account_type, r.account_name AS account_name, r.starred AS starred"
                    + " FROM data JOIN view_raw_contacts r ON data.raw_contact_id = r._id");
            db.execSQL("CREATE VIEW view_phones AS SELECT * FROM view_data WHERE mimetype = " + PHONE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
