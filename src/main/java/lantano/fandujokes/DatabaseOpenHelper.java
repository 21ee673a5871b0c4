/*
 * Opens the bundled DBJokes database through SQLiteAssetHelper, which copies it from the app's
 * assets on first use.
 */
package lantano.fandujokes;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
        private static final String DATABASE_NAME = "DBJokes";
        private static final int DATABASE_VERSION = 1;

        public DatabaseOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }



}
