/*
 * Copies a named asset database into place on first use.
 */
package com.dorratec.consignor.moudle.db;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.xutils.common.util.IOUtil;

/**
 * 把 assets 中的数据库拷到应用的数据库目录，xUtils 的 DbManager(未设置 dbDir)从那里打开它。
 * 已经存在时不再拷贝。
 */
public class copyDbUtils {

	public static void copyDb(Context context, String dbName) {
		File dbFile = context.getDatabasePath(dbName);
		// Returns whenever the file exists, so a newer asset never replaces an earlier copy.
		if (dbFile.exists()) {
			return;
		}
		// The databases directory may not exist yet, and FileOutputStream cannot create it.
		dbFile.getParentFile().mkdirs();
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getAssets().open(dbName);
			out = new FileOutputStream(dbFile);
			IOUtil.copy(in, out);
		} catch (Exception e) {
			e.printStackTrace();
			// 拷了一半的文件不能留下，否则下次不会再拷
			dbFile.delete();
		} finally {
			IOUtil.closeQuietly(in);
			IOUtil.closeQuietly(out);
		}
	}
}
