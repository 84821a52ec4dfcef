/*
 * Plain holder for one row of the songs table, with every column kept as a String.
 */
package ringtone.sqLite;

public class Songs {
    /**
     * _rawname maps to the name column and _origionalname to the showName column.
     */
    String _id, _rawname, _category, _favourite,_origionalname;

    public Songs() {
    }
    /**
     * Full constructor, for a row that already has its id.
     */
    public Songs(String id, String name, String category, String favourite,String Originalname) {
        this._id = id;
        this._rawname = name;
        this._category = category;
        this._favourite = favourite;
        this._origionalname=Originalname;
    }

    /**
     * Leaves _id null; the INTEGER PRIMARY KEY column gets its value from SQLite on insert.
     */
    public Songs(String name, String category, String favourite,String showName) {
        this._rawname = name;
        this._category = category;
        this._favourite = favourite;
        this._origionalname=showName;
    }


    public String getID() {
        return this._id;
    }

    public void setID(String id) {
        this._id = id;
    }

    /**
     * setshowName and getshowName read and write _origionalname, the showName column.
     */
    public void setshowName(String showName){
        _origionalname=showName;
    }
    public String getshowName(){
        return this._origionalname;}

    public String getName() {
        return this._rawname;
    }

    public void setName(String name) {
        this._rawname = name;
    }

    public String getCategory() {
        return this._category;
    }

    public void setCategory(String category) {
        this._category = category;
    }

    public String getFavourite() {
        return this._favourite;
    }

    public void setFavourite(String favourite) {
        this._favourite = favourite;
    }
}
