package ringtone.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ringtone.sqLite.DbStructure.SongInfo;

/**
 * Most methods open the database, run one statement and close it before returning.
 */
public class SongHelper {
    DbHelper mDbHelper;
    Context context;
    /**
     * Positions in this array are the cursor indices used below: name 1, favourite 3, showName 4.
     * Reordering it breaks every getString call.
     */
    String[] projection = {
            SongInfo.COLUMN_SONG_ID,
            SongInfo.COLUMN_SONG_NAME,
            SongInfo.COLUMN_SONG_CATEGORY,
            SongInfo.COLUMN_IS_FAV,
            SongInfo.COLUMN_SONG_SHOW_NAME
    };

    public SongHelper(Context context) {
        this.context = context;
        mDbHelper = new DbHelper(context);

    }

    /**
     * Nothing in the schema makes names unique, so each call adds ten more rows, all in category
     * "1" with favourite "0".
     */
    public void insertSongs(){
        insertData(new Songs("ringtone0", "1", "0","ringtone0"));
        insertData(new Songs("ringtone1", "1", "0","ringtone1"));
        insertData(new Songs("ringtone2", "1", "0","ringtone2"));
        insertData(new Songs("ringtone3", "1", "0","ringtone3"));
        insertData(new Songs("ringtone4", "1", "0","ringtone4"));
        insertData(new Songs("ringtone5", "1", "0","ringtone5"));
        insertData(new Songs("ringtone6", "1", "0","ringtone6"));
        insertData(new Songs("ringtone7", "1", "0","ringtone7"));
        insertData(new Songs("ringtone8", "1", "0","ringtone8"));
        insertData(new Songs("ringtone9", "1", "0","ringtone9"));
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the row. The id column is left out so SQLite
     * assigns it.
     */
    public long insertData(Songs songs) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(SongInfo.COLUMN_SONG_NAME, songs.getName());
        values.put(SongInfo.COLUMN_SONG_CATEGORY, songs.getCategory());
        values.put(SongInfo.COLUMN_IS_FAV, songs.getFavourite());
        values.put(SongInfo.COLUMN_SONG_SHOW_NAME, songs.getshowName());

        long value = db.insert(SongInfo.TABLE_SONGS, null, values);
        db.close();
        return value;
    }

    /**
     * Category is TEXT, so the match is a string comparison: "1" matches, "01" does not. Rows come
     * back in no defined order, and an unknown category yields an empty list.
     */
    public ArrayList<String> getNameByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = SongInfo.COLUMN_SONG_CATEGORY + "= ?";
        String[] selectionArgs = {category};
        Cursor cursor = db.query(
                SongInfo.TABLE_SONGS,  // The table to query
                projection,            // The columns to return
                selection,             // The columns for the WHERE clause
                selectionArgs,         // The values for the WHERE clause
                null,                  // don't group the rows
                null,                  // don't filter by row groups
                null              // The sort order
        );
        ArrayList<String> nameList = new ArrayList<>();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    nameList.add(cursorToName(cursor));
                } while (cursor.moveToNext());
            }
        }
        db.close();

        return nameList;
    }

    /**
     * favourite holds "1" or "0" as text, as written by addFavourites and removeFavourites.
     * Returns raw names from column 1.
     */
    public ArrayList<String> getNameByFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = SongInfo.COLUMN_IS_FAV + "= ?";
        String[] selectionArgs = {fav};
        Cursor cursor = db.query(
                SongInfo.TABLE_SONGS,  // The table to query
                projection,            // The columns to return
                selection,             // The columns for the WHERE clause
                selectionArgs,         // The values for the WHERE clause
                null,                  // don't group the rows
                null,                  // don't filter by row groups
                null              // The sort order
        );
        ArrayList<String> songList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    songList.add(cursorToName(cursor));
                } while (cursor.moveToNext());
            }
        }
        db.close();

        return songList;
    }

    /**
     * Same filter as getNameByFavourites but returns display names from column 4.
     */
    public ArrayList<String> getShowNameByFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = SongInfo.COLUMN_IS_FAV + "= ?";
        String[] selectionArgs = {fav};
        Cursor cursor = db.query(
                SongInfo.TABLE_SONGS,  // The table to query
                projection,            // The columns to return
                selection,             // The columns for the WHERE clause
                selectionArgs,         // The values for the WHERE clause
                null,                  // don't group the rows
                null,                  // don't filter by row groups
                null              // The sort order
        );
        ArrayList<String> songList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    songList.add(cursorToshowName(cursor));
                } while (cursor.moveToNext());
            }
        }
        db.close();

        return songList;
    }

    /**
     * Returns the favourite flag of the first matching row, or null when no row has this name.
     */
    public String getFavByName(String name) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = SongInfo.COLUMN_SONG_NAME + "= ?";
        String[] selectionArgs = {name};
        Cursor cursor = db.query(
                SongInfo.TABLE_SONGS,  // The table to query
                projection,            // The columns to return
                selection,             // The columns for the WHERE clause
                selectionArgs,         // The values for the WHERE clause
                null,                  // don't group the rows
                null,                  // don't filter by row groups
                null              // The sort order
        );
        String fav = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            fav=cursor.getString(3);
        }
        db.close();
        return fav;
    }

    /**
     * Maps a display name to its raw name. Gives null when nothing matches and the first row when
     * several do.
     */
    public String getNameByShowName(String showname) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = SongInfo.COLUMN_SONG_SHOW_NAME + "= ?";
        String[] selectionArgs = {showname};
        Cursor cursor = db.query(
                SongInfo.TABLE_SONGS,  // The table to query
                projection,            // The columns to return
                selection,             // The columns for the WHERE clause
                selectionArgs,         // The values for the WHERE clause
                null,                  // don't group the rows
                null,                  // don't filter by row groups
                null              // The sort order
        );
        String name = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            name=cursor.getString(1);
        }
        db.close();
        return name;
    }
    public ArrayList<String> getShowNameByCat(String category) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = SongInfo.COLUMN_SONG_CATEGORY + "= ?";
        String[] selectionArgs = {category};
        Cursor cursor = db.query(
                SongInfo.TABLE_SONGS,  // The table to query
                projection,            // The columns to return
                selection,             // The columns for the WHERE clause
                selectionArgs,         // The values for the WHERE clause
                null,                  // don't group the rows
                null,                  // don't filter by row groups
                null              // The sort order
        );
        ArrayList<String> nameList = new ArrayList<>();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    nameList.add(cursorToshowName(cursor));
                } while (cursor.moveToNext());
            }
        }
        db.close();

        return nameList;
    }

    /**
     * The argument is a display name, not a flag. Every row sharing that display name is set to
     * "1", and no match leaves the table unchanged.
     */
    public void addFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SongInfo.COLUMN_IS_FAV, "1");
        String whereClause = SongInfo.COLUMN_SONG_SHOW_NAME + " = ?";
        String[] whereArgs = {fav};
        db.update(SongInfo.TABLE_SONGS, values, whereClause, whereArgs);
        db.close();


    }

    /**
     * Like getFavByName but matched on the display name.
     */
    public String getFavByShowName(String name) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = SongInfo.COLUMN_SONG_SHOW_NAME + "= ?";
        String[] selectionArgs = {name};
        Cursor cursor = db.query(
                SongInfo.TABLE_SONGS,  // The table to query
                projection,            // The columns to return
                selection,             // The columns for the WHERE clause
                selectionArgs,         // The values for the WHERE clause
                null,                  // don't group the rows
                null,                  // don't filter by row groups
                null              // The sort order
        );
        String fav = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            fav=cursor.getString(3);
        }
        db.close();
        return fav;
    }

    /**
     * Mirror of addFavourites, writing "0" to every row with this display name.
     */
    public void removeFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SongInfo.COLUMN_IS_FAV, "0");
        String whereClause = SongInfo.COLUMN_SONG_SHOW_NAME + " = ?";
        String[] whereArgs = {fav};
        db.update(SongInfo.TABLE_SONGS, values, whereClause, whereArgs);
        db.close();


    }

    /**
     * SELECT * returns columns in table order, which matches the indices cursorToGetterSetter
     * reads.
     */
    public List<Songs> getAllSongs() {
        List<Songs> songList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + SongInfo.TABLE_SONGS;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                songList.add(cursorToGetterSetter(cursor));
            } while (cursor.moveToNext());
        }
        return songList;
    }

    /**
     * Column 4 is not read, so getshowName() returns null on objects built here.
     */
    Songs cursorToGetterSetter(Cursor cursor) {
        Songs getterSetter = new Songs();
        getterSetter.setID(cursor.getString(0));
        getterSetter.setName(cursor.getString(1));
        getterSetter.setCategory(cursor.getString(2));
        getterSetter.setFavourite(cursor.getString(3));
        return getterSetter;
    }

    String cursorToName(Cursor cursor) {
        return cursor.getString(1);
    }
    String cursorToshowName(Cursor cursor) {
        return cursor.getString(4);
    }

    /**
     * A null where clause deletes every row. The return value is the number of rows removed.
     */
    public Integer deleteAllSongs() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        return db.delete(SongInfo.TABLE_SONGS, null, null);
    }


}
