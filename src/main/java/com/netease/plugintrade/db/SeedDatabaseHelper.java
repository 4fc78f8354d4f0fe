/*
 * Opens a SQLite database and, when it is first created, builds a single text table and seeds it
 * with one row.
 */
package com.netease.plugintrade.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SeedDatabaseHelper extends SQLiteOpenHelper {

	public SeedDatabaseHelper(Context context) {
		// Opens "evvilix.db" at schema version 1. Raising this number calls onUpgrade, not
		// onCreate.
		super(context, "evvilix.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("CREATE TABLE IF NOT EXISTS seed_table (" + "_id"
				+ "INTEGER PRIMARY KEY," + "seed" + " TEXT NOT NULL" + " )");

		ContentValues content = new ContentValues();

		content.put("seed", "i am the db seed");

		// This runs only inside onCreate, when the database file does not yet exist, so the seed
		// row is inserted once per fresh database.
		db.insert("seed_table", null, content);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
