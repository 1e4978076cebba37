/*
 * Stores drivers, each a name and a phone number, in the mydrivers table of a SQLite database
 * opened through DriverOpenHelper. getInstance hands out one shared instance, and each method
 * opens the database, runs one insert, delete or query, and closes it before returning.
 */
package com.dorratec.consignor.moudle.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorratec.consignor.moudle.db.DriverOpenHelper;
import com.dorratec.consignor.moudle.db.Entity.MyDrivers;

import java.util.ArrayList;

public class MyDriversDao {

    /**
     * Created lazily by the first getInstance call; the Context given then is the one passed to
     * the helper, and contexts given later are ignored.
     */
    private static MyDriversDao sInstance;
    private DriverOpenHelper mHelper;


    private MyDriversDao(Context context) {
        mHelper = new DriverOpenHelper(context);
    }

    /**
     * 单例模式（保证只有一个实例出现）
     */
    public static MyDriversDao getInstance(Context context) {

        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer one from each creating an instance.
        if (sInstance == null) {//判断实例是否存在，如果不存在，生成一个
            synchronized (MyDriversDao.class) {//锁住类
                if (sInstance == null) {
                    sInstance = new MyDriversDao(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 添加数据
     *
     * @param Name   司机姓名
     * @param number 司机电话号码
     */
    public void add(String Name, String number) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", Name);
        values.put("number", number);
        // No uniqueness is checked, so adding the same number twice stores two rows; the value
        // returned by insert is not inspected.
        db.insert("mydrivers", null, values);
        db.close();

    }

    /**
     * 根据电话号码删除数据
     *
     * @param number 司机电话号码
     */
    public void delete(String number) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // The number is a bound argument, and every row holding it is removed, duplicates
        // included.
        db.delete("mydrivers", "number=?", new String[]{number});
        db.close();
    }

    /**
     * 查询所有数据
     */
    public ArrayList<MyDrivers> findAll() {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        Cursor cursor = db.query("mydrivers", new String[]{"name", "number"},
                null, null, null, null, null);
        ArrayList<MyDrivers> myDrivers = new ArrayList<>();
        // Cursor columns follow the projection order, so index 0 is name and index 1 is number; an
        // empty table yields an empty list.
        while (cursor.moveToNext()) {
            MyDrivers driver = new MyDrivers();
            String name = cursor.getString(0);
            String number = cursor.getString(1);
            driver.setName(name);
            driver.setPhone(number);
            myDrivers.add(driver);
        }
        cursor.close();
        db.close();
        return myDrivers;
    }
}
