/*
 * Blurs in two separable passes over an int ARGB array: rows from pixels into temp, then columns
 * from temp back into pixels, then the result is copied into a new ARGB_8888 bitmap.
 */
package com.dorratec.consignor.moudle.wxmoudle.adapter;

import android.graphics.Bitmap;

/**
 * 图片模糊：水平、竖直各做一次半径为 radius 的均值模糊，返回新的图片。
 */
public class BlurTool {

	public static Bitmap blur(Bitmap source, int radius) {
		int w = source.getWidth();
		int h = source.getHeight();
		int[] pixels = new int[w * h];
		source.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] temp = new int[w * h];
		boxBlur(pixels, temp, w, h, radius, 1, w);
		// Column pass: len becomes the height and each step jumps one whole row of w pixels.
		boxBlur(temp, pixels, h, w, radius, w, 1);
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	/**
	 * 沿一个方向模糊：每条线有 len 个点，点间距 step；共 lines 条线，线间距 lineStep
	 */
	private static void boxBlur(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < len; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges, e.g. radius 2 at i = 0 averages only k =
				// 0..2, so n = 3.
				for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
					int p = in[base + k * step];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
			}
		}
	}
}
