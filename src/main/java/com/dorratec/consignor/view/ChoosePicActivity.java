/*
 * Activity that offers camera, album or cancel. onClick starts the chosen picker, onActivityResult
 * turns its answer into a file under cache/pic, and returnPath sends that path back and finishes.
 * photoFile is shared between the camera launch and its result, so it is saved in the instance
 * state to survive recreation.
 */
package com.dorratec.consignor.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.dorratec.consignor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.xutils.common.util.IOUtil;

/**
 * 选一张图片：拍照或从相册选。以 RESULT_OK 返回，extra "result" 是只含一个本地文件路径的
 * ArrayList&lt;String&gt;；取消时 RESULT_CANCELED。相册的图片先拷到缓存目录，再返回那个路径。
 */
public class ChoosePicActivity extends Activity implements View.OnClickListener {

	private static final int REQUEST_CAMERA = 1;

	private static final int REQUEST_ALBUM = 2;

	/**
	 * 拍照的输出文件
	 */
	private File photoFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_pic);
		findViewById(R.id.choose_pic_camera).setOnClickListener(this);
		findViewById(R.id.choose_pic_album).setOnClickListener(this);
		findViewById(R.id.choose_pic_cancel).setOnClickListener(this);
		// Restores the camera target if the activity was recreated while the camera app was in
		// front.
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
			photoFile = new File(savedInstanceState.getString("photoFile"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoFile != null) {
			outState.putString("photoFile", photoFile.getAbsolutePath());
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.choose_pic_camera) {
			photoFile = new File(getPicDir(), "camera_" + System.currentTimeMillis() + ".jpg");
			// The authority must match a FileProvider declared in the manifest whose paths cover
			// the cache pic directory, or getUriForFile throws.
			Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// These grants let the camera app write the photo into this app's private file.
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivityForResult(intent, REQUEST_CAMERA);
		} else if (id == R.id.choose_pic_album) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(intent, REQUEST_ALBUM);
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves this screen open, so the user can choose again.
		if (resultCode != RESULT_OK) {
			return;
		}
		// An empty file means nothing was written, so nothing is returned and the screen stays
		// open.
		if (requestCode == REQUEST_CAMERA && photoFile != null && photoFile.length() > 0) {
			returnPath(photoFile.getAbsolutePath());
		} else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
			try {
				// The copy is named .jpg whatever format was picked; the timestamp keeps the names
				// of separate picks distinct.
				File file = new File(getPicDir(), "album_" + System.currentTimeMillis() + ".jpg");
				copy(data.getData(), file);
				returnPath(file.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
				setResult(RESULT_CANCELED);
				finish();
			}
		}
	}

	private void returnPath(String path) {
		ArrayList<String> result = new ArrayList<>();
		result.add(path);
		Intent intent = new Intent();
		intent.putStringArrayListExtra("result", result);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * mkdirs does nothing when the directory already exists, so each call can create it lazily.
	 */
	private File getPicDir() {
		File dir = new File(getCacheDir(), "pic");
		dir.mkdirs();
		return dir;
	}

	private void copy(Uri uri, File file) throws Exception {
		InputStream in = getContentResolver().openInputStream(uri);
		OutputStream out = new FileOutputStream(file);
		try {
			IOUtil.copy(in, out);
		} finally {
			IOUtil.closeQuietly(in);
			IOUtil.closeQuietly(out);
		}
	}
}
