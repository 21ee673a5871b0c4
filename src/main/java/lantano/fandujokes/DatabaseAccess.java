/*
 * Wraps the bundled jokes database behind one shared instance that turns rows of CategoryTable and
 * JokesTable into model lists. Callers get the instance with getInstance, call open to get a
 * writable handle from DatabaseOpenHelper, run getCategory or getJokes, then close. Both query
 * methods use the database field that open sets, so they fail if called before open, or after
 * close without reopening. Each reader walks a cursor from the first row until it passes the last
 * and copies columns by position, so it depends on each table's column order.
 */
package lantano.fandujokes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import lantano.fandujokes.Model.CategoryModel;
import lantano.fandujokes.Model.JokesModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {


        /**
         * Created on the first getInstance call and reused afterwards, so the helper keeps the
         * context passed on that first call.
         */
        private static DatabaseAccess instance;
        /**
         * Null until open runs; close releases the handle but leaves the reference set, so open
         * must be called again before the next query.
         */
        private SQLiteDatabase database;
        private SQLiteOpenHelper openHelper;

        private DatabaseAccess(Context context) {
            this.openHelper = new DatabaseOpenHelper(context);
        }

        public static DatabaseAccess getInstance(Context context) {
            if (instance == null) {
                instance = new DatabaseAccess(context);
            }
            return instance;
        }

        public void open() {
            this.database = openHelper.getWritableDatabase();
        }

        public void close() {
            if (database != null) {
                this.database.close();
            }
        }


        public List<CategoryModel> getCategory() {
            List<CategoryModel> list = new ArrayList<>();

            // Columns are read by index: 0 is the id, 1 the title and 2 the image, matching the
            // table's column order under SELECT *.
            Cursor cursor = database.rawQuery("SELECT * FROM CategoryTable",null);
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CategoryModel cModel = new CategoryModel();
                cModel.setCategoryId(cursor.getInt(0));
                cModel.setCategoryTitle(cursor.getString(1));
                cModel.setCategoryImage(cursor.getString(2));
                cursor.moveToNext();
                list.add(cModel);
            }
            cursor.close();
            return list;
        }

    public List<JokesModel> getJokes(int categoryId) {
        List<JokesModel> list = new ArrayList<>();

        // Columns are read by index: 0 joke id, 1 category id, 2 text, 3 share count; a category
        // with no jokes yields an empty list.
        Cursor cursor = database.rawQuery("SELECT * FROM JokesTable where cat_id="+categoryId,null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            JokesModel jModel = new JokesModel();
            jModel.setJokeId(cursor.getInt(0));
            jModel.setCategoryId(cursor.getInt(1));
            jModel.setJokeDesc(cursor.getString(2));
            jModel.setShareCount(cursor.getInt(3));
            cursor.moveToNext();
            list.add(jModel);
        }
        cursor.close();
        return list;
    }


}
