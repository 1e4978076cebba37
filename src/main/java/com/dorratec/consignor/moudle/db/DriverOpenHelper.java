/*
 * Creates the saved drivers SQLite file at schema version 1; onCreate builds the table only when
 * the database file does not exist yet.
 */
package com.dorratec.consignor.moudle.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 我的司机数据库，表 mydrivers(name, number)，见 MyDriversDao。
 */
public class DriverOpenHelper extends SQLiteOpenHelper {

	public DriverOpenHelper(Context context) {
		super(context, "mydrivers.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table mydrivers (_id integer primary key autoincrement, name varchar(20), number varchar(20))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
