/*
 * Stores events and version records in a local SQLite database and moves them to and from the
 * static maps in BEHashMapUtils. The add methods write a map out: each empties its table and
 * inserts every value the map currently holds. The get methods read data back: each clears its
 * map, refills it from the query rows keyed by id, and replaces the matching id list in
 * BEVariableUtils. getClubEvents keeps only active events dated today or later, so calling
 * addEvents after it persists just that subset.
 */
package com.obvatra.supertron.durableprofileapp.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvatra.supertron.durableprofileapp.classtype.Events;
import com.obvatra.supertron.durableprofileapp.classtype.Version;
import com.obvatra.supertron.durableprofileapp.helperclass.BEHashMapUtils;
import com.obvatra.supertron.durableprofileapp.helperclass.BEVariableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class BEDatabaseHandler extends SQLiteOpenHelper {


    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time the database is
     * opened.
     */
    private static final int DATABASE_VERSION = 1;


    private static final String DATABASE_NAME = "durable";


    private static final String TABLE_EVENT = "event_master";


    private static final String KEY_EVENT_ID = "event_id";


    private static final String KEY_EVENT_DATE = "event_date";


    private static final String KEY_EVENT_TITLE = "event_title";


    private static final String KEY_EVENT_SUB_TITLE = "event_sub_title";


    private static final String KEY_EVENT_DOM = "event_dom";


    private static final String KEY_EVENT_STATUS = "event_status";


    private static final String KEY_EVENT_MAIN_BODY = "event_main_body";

    private static final String TABLE_VERSION = "version";

    private static final String KEY_NEW_VERSION = "newVersion";

    private static final String KEY_VERSION_DATE = "versionUpdatedOn";

    /**
     * The database file is not opened here; it is created, and onCreate runs, on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public BEDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column names are written out here instead of taken from the KEY constants, so renaming a
        // constant needs a matching change in this string. Because event_id is the INTEGER PRIMARY
        // KEY, each id can appear in only one row.
        String CREATE_EVENT_TABLE = "CREATE TABLE IF NOT EXISTS event_master("
                + " event_id INTEGER PRIMARY KEY,"
                + " event_date TEXT,"
                + " event_title TEXT,"
                + " event_sub_title TEXT,"
                + " event_dom TEXT,"
                + " event_main_body TEXT,"
                + " event_status TEXT)";

        // newVersion is the primary key, so each version number is stored at most once.
        String CREATE_VERSION_TABLE = "CREATE TABLE IF NOT EXISTS version("
                + " newVersion INTEGER PRIMARY KEY,"
                + " versionUpdatedOn TEXT)";

        db.execSQL(CREATE_EVENT_TABLE);
        db.execSQL(CREATE_VERSION_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS event_master");

        // Create tables again
        onCreate(db);
    }

    public void addEvents() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Deleting first makes the table an exact copy of the map, and an empty map leaves the
        // table empty.
        String sql = "delete from event_master";

        db.execSQL(sql);

        ArrayList<Events> lstEvents = new ArrayList<Events>();

        // Copying the values keeps the map's insertion order.
        lstEvents.addAll(BEHashMapUtils.m_EventsMap.values());

        for (Events events : lstEvents) {
            ContentValues values = new ContentValues();
            values.put(KEY_EVENT_ID, events.getEvent_id());
            values.put(KEY_EVENT_DATE, events.getEvent_date());
            values.put(KEY_EVENT_TITLE, events.getHeading_text());
            values.put(KEY_EVENT_SUB_TITLE, events.getSub_heading_text());

            values.put(KEY_EVENT_DOM, events.getEvent_dom());
            values.put(KEY_EVENT_STATUS, events.getEvent_status());
            values.put(KEY_EVENT_MAIN_BODY, events.getMain_body_text());

            // insert returns -1 instead of throwing when a row fails, for example on a duplicate
            // event_id, so the loop carries on with the remaining events.
            db.insert(TABLE_EVENT, null, values);

        }
        // The connection is closed after the write, and the next getWritableDatabase call reopens
        // it.
        db.close(); // Closing database connection
    }

    public void addVersion() {
        SQLiteDatabase db = this.getWritableDatabase();

        String sql = "delete from version";

        // The same replace-all step as for events: afterwards the version table holds only the
        // map's current values.
        db.execSQL(sql);

        ArrayList<Version> lstVersions = new ArrayList<Version>();

        lstVersions.addAll(BEHashMapUtils.m_VersionMap.values());

        for (Version version : lstVersions) {
            ContentValues values = new ContentValues();
            values.put(KEY_NEW_VERSION, version.getNewVersion());
            values.put(KEY_VERSION_DATE, version.getVersionUpdatedOn());

            db.insert(TABLE_VERSION, null, values);

        }
        db.close(); // Closing database connection
    }

    public ArrayList<Events> getClubEvents() {
        ArrayList<Events> event_list = new ArrayList<Events>();

        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        // DATE() reduces the stored text to a day, and DATE('now') is today in UTC, so an event
        // dated today is kept and one dated yesterday is dropped. Text that SQLite cannot read as
        // a date gives NULL, which fails the comparison and leaves the row out. Rows come back
        // earliest first.
        String selectQuery = "SELECT * FROM " + TABLE_EVENT + " where event_status='Active' and DATE(event_date) >= DATE('now') order by event_date ASC";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // The map is emptied before reading, so afterwards it holds only the rows this query
        // returns.
        if (BEHashMapUtils.m_EventsMap.size() > 0) {
            BEHashMapUtils.m_EventsMap.clear();
        }

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Events event = new Events();

                // Columns are looked up by name, which works because the query selects every
                // column. The integer id comes back as text, so an id of 7 is read as "7".
                event.setEvent_id(cursor.getString(cursor.getColumnIndex(KEY_EVENT_ID)));
                event.setHeading_text(cursor.getString(cursor.getColumnIndex(KEY_EVENT_TITLE)));
                event.setSub_heading_text(cursor.getString(cursor.getColumnIndex(KEY_EVENT_SUB_TITLE)));
                event.setMain_body_text(cursor.getString(cursor.getColumnIndex(KEY_EVENT_MAIN_BODY)));
                event.setEvent_date(cursor.getString(cursor.getColumnIndex(KEY_EVENT_DATE)));
                event.setEvent_status(cursor.getString(cursor.getColumnIndex(KEY_EVENT_STATUS)));
                event.setEvent_dom(cursor.getString(cursor.getColumnIndex(KEY_EVENT_DOM)));
                // Adding event to list
                event_list.add(event);

                // The key is the same id text stored on the event, so later lookups by id find
                // this object.
                BEHashMapUtils.m_EventsMap.put(cursor.getString(cursor.getColumnIndex(KEY_EVENT_ID)), event);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // A new list replaces the shared reference, so code still holding the old list keeps the
        // previous ids.
        BEVariableUtils.M_EVENT_ID_LIST = new ArrayList<String>();

        if (BEVariableUtils.M_EVENT_ID_LIST.size() > 0) {
            BEVariableUtils.M_EVENT_ID_LIST.clear();
        }

        // Ids are added in event_list order, earliest event first.
        for (Events event : event_list) {
            String event_id = String.valueOf(event.getEvent_id());
            BEVariableUtils.M_EVENT_ID_LIST.add(event_id);
        }

        return event_list;
    }

    public ArrayList<Version> getVersion() {
        ArrayList<Version> version_list = new ArrayList<Version>();

        // There is no filter, so every stored version row is read back.
        String selectQuery = "SELECT * FROM " + TABLE_VERSION;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (BEHashMapUtils.m_VersionMap.size() > 0) {
            BEHashMapUtils.m_VersionMap.clear();
        }

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Version version = new Version();

                // The integer key is read as text, so version 3 becomes "3".
                version.setNewVersion(cursor.getString(cursor.getColumnIndex(KEY_NEW_VERSION)));
                version.setVersionUpdatedOn(cursor.getString(cursor.getColumnIndex(KEY_VERSION_DATE)));

                // Adding version to list
                version_list.add(version);

                // The key is the version number as text, and since newVersion is the primary key,
                // no two rows share a key.
                BEHashMapUtils.m_VersionMap.put(cursor.getString(cursor.getColumnIndex(KEY_NEW_VERSION)), version);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // As with the event id list, the shared reference is replaced, and the ids follow
        // version_list order.
        BEVariableUtils.M_VERSION_ID_LIST = new ArrayList<String>();

        if (BEVariableUtils.M_VERSION_ID_LIST.size() > 0) {
            BEVariableUtils.M_VERSION_ID_LIST.clear();
        }

        for (Version version : version_list) {
            String version_id = String.valueOf(version.getNewVersion());
            BEVariableUtils.M_VERSION_ID_LIST.add(version_id);
        }

        return version_list;
    }
}
