package com.rennetra.englishidioms.common.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.FileOutputStream
import java.io.IOException

class SqlHelper(var mContext: Context) {
    private val DB_NAME = "EnglishIdioms_1.db"

    /**
     * Copy the bundled database from assets into the app's database folder if it is not there yet
     */
    fun copyDB(): String {
        val outFile = mContext.getDatabasePath(DB_NAME)
        // The copy happens only when the file is absent, so later calls reuse the existing
        // database even if the bundled asset changes.
        if (!outFile.exists()) {
            // The database folder may not exist on first run, and FileOutputStream cannot create
            // missing parent folders.
            outFile.parentFile?.mkdirs()
            try {
                mContext.assets.open(DB_NAME).use { myInput ->
                    FileOutputStream(outFile.path).use { myOutput ->
                        val buffer = ByteArray(1024)
                        var length: Int
                        while (true) {
                            length = myInput.read(buffer)
                            // read returns -1 at end of stream.
                            if (length <= 0) break
                            myOutput.write(buffer, 0, length)
                        }
                        myOutput.flush()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // A partial copy is removed, so the next open copies the database again.
                outFile.delete()
            }
        }
        return outFile.path
    }

    /**
     * Open the copied database for reading and writing
     */
    fun openDataBase(): SQLiteDatabase {
        return SQLiteDatabase.openDatabase(copyDB(), null, SQLiteDatabase.OPEN_READWRITE)
    }
}
