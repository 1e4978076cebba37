/*
 * Shrinks an image for upload in two stages: power-of-two subsampling while decoding, then JPEG
 * quality steps. It then writes the bytes to a new temp file.
 */
package com.dorratec.consignor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片工具
 */
public class ImageTools {

	/**
	 * 把图片压缩到不超过 maxSizeKb(KB)的 JPEG，写到缓存目录，返回临时文件路径。
	 * 先按边长不超过 1280 采样，再逐步降低质量。
	 */
	public static String getCompressedImageTempPath(Context context, String path, int maxSizeKb) throws Exception {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Example: a longest side of 4000 pixels gives sample 4, since 4000/4 = 1000 is the first
		// value not above 1280.
		while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 90;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Quality stops at 10 even if the image is still too large, and the integer KB division
		// lets up to 1023 extra bytes pass.
		while (out.size() / 1024 > maxSizeKb && quality > 10) {
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		bitmap.recycle();

		// The temp file is not deleted here; the caller owns it.
		File file = File.createTempFile("upload", ".jpg", context.getCacheDir());
		FileOutputStream fos = new FileOutputStream(file);
		try {
			out.writeTo(fos);
		} finally {
			fos.close();
		}
		return file.getAbsolutePath();
	}
}
