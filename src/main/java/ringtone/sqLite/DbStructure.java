/*
 * Defines the SQL text and the names for the single songs table. SongInfo holds the table and
 * column names, and the two strings use them to create and drop that table.
 */
package ringtone.sqLite;

import android.provider.BaseColumns;

public class DbStructure {
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";

    public DbStructure() {
    }

    /**
     * Columns come in the order id, name, category, favourite, showName, the same order as the
     * SongHelper projection, which reads cursor indexes 0 to 4 by position; every column but id is
     * TEXT, so flags are stored as strings such as "0" and "1".
     */
    public static final String SQL_CREATE_SONG_INFO =
            "CREATE TABLE " + SongInfo.TABLE_SONGS + "("+

                    SongInfo.COLUMN_SONG_ID+" INTEGER PRIMARY KEY,"+
                    SongInfo.COLUMN_SONG_NAME+TEXT_TYPE + COMMA_SEP +
                    SongInfo.COLUMN_SONG_CATEGORY+TEXT_TYPE + COMMA_SEP +
                    SongInfo.COLUMN_IS_FAV+ TEXT_TYPE + COMMA_SEP +
                    SongInfo.COLUMN_SONG_SHOW_NAME+ TEXT_TYPE +
                    ")";

    /**
     * IF EXISTS keeps the drop from failing when the table has not been created yet.
     */
    public static final String SQL_DELETE_SONG_INFO =
            "DROP TABLE IF EXISTS " + SongInfo.TABLE_SONGS;

    public static abstract class SongInfo implements BaseColumns {
        public static final String TABLE_SONGS = "songs";
        public static final String COLUMN_SONG_ID = "id";
        public static final String COLUMN_SONG_NAME = "name";
        public static final String COLUMN_SONG_CATEGORY = "category";
        public static final String COLUMN_IS_FAV = "favourite";
        public static final String COLUMN_SONG_SHOW_NAME= "showName";
    }
}
