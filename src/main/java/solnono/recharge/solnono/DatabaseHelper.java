/*
 * Stores services in one SQLite table, one row per service with an auto-increment id and text
 * name, image and status columns, and turns rows into PinCheck.ServicespBean objects. insertdata
 * writes a row and returns its id, getallservice reads one row back by that id, and getallservices
 * reads every row. The create statement and all queries are built from the shared static name
 * strings, so changing one of them changes the schema and every query together.
 */
package solnono.recharge.solnono;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static String DATABASE = "mydb.db";
    public static String TABLE = "mytable";
    public static String NAME="name";
    public static String IMG="img";
    public static String STATUS="status";
    public  static  String ID="id";
    String createTable;
    private Context appContext;
    public DatabaseHelper(Context context) {
        // Version 1 is passed here; raising it makes SQLiteOpenHelper call onUpgrade on databases
        // already created.
        super(context, DATABASE, null, 1);
        this.appContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The id column is filled in by SQLite on insert, which is why insertdata puts only the
        // three text values.
        createTable = "CREATE TABLE "+TABLE+"("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+NAME+" Text, "+IMG+" Text,"+STATUS+" Text);";
        sqLiteDatabase.execSQL(createTable);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+ TABLE +" ;");
    }

    public long insertdata(String image, String status, String Name){
        System.out.print("Hello "+createTable);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMG,image);
        contentValues.put(STATUS,status);
        contentValues.put(NAME,Name);
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed, and a real id
        // can be passed straight to getallservice.
        long id = db.insert(TABLE,null,contentValues);
        return  id;
    }

 public PinCheck.ServicespBean getallservice(long id){
        SQLiteDatabase db = this.getReadableDatabase();
     PinCheck.ServicespBean service = new PinCheck.ServicespBean();
     Cursor cursor = db.query(TABLE, new String[]{ID, NAME, IMG, STATUS}, ID
                + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // When no row has the id, the empty bean made above is returned, with every field null,
        // rather than null itself.
        if (cursor != null && cursor.moveToFirst()) {
         service = new PinCheck.ServicespBean(cursor.getString(cursor.getColumnIndex(NAME)),
                    cursor.getString(cursor.getColumnIndex(STATUS)),cursor.getString(cursor.getColumnIndex(IMG)));
        }
        if (cursor != null) {
            cursor.close();
        }
     return service;
    }


    public List<PinCheck.ServicespBean> getallservices() {
        List<PinCheck.ServicespBean> data = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Values are read by looking up each column's index by name, so the order of columns
        // returned by select * does not matter.
        Cursor cursor = db.rawQuery("select * from " + TABLE, null);
        if (cursor.moveToFirst()) {
            do {
                PinCheck.ServicespBean service = new PinCheck.ServicespBean();
                service.setIMG(cursor.getString(cursor.getColumnIndex(IMG)));
                service.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                service.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                data.add(service);
            } while (cursor.moveToNext());
        }
        // close db connection
        db.close();
        return data;
    }

}
