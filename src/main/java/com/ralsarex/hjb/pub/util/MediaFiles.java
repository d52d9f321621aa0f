/*
 * Builds file paths for temporary and named media files, using external storage when it is mounted
 * and the app's private files directory otherwise, and creates the per-package subdirectory along
 * the way. The camera and crop helpers pass such a path to another activity as the output Uri. The
 * result then arrives in the caller's onActivityResult under the given request code.
 * loadTempBitmap reads back the same path that method 0 of getTempFilePath returns, so capture and
 * reload agree only while the package name and storage state stay the same.
 */
package com.ralsarex.hjb.pub.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.github.jalriro.log.Logger;
import com.ralsarex.hjb.R;

import java.io.File;

public class MediaFiles {

	public static final int FIRST_CODE = 20;
	public static final int SECOND_CODE = 30;
	public static final int THIRD_CODE = 40;
	
	/**
	 * 判断SD卡是否存在
	 * 
	 * @param 没有参数
	 * @return boolean true：存在，false：不存在
	 */
	public static boolean isSdCardMounted() {
		// Only the exact MEDIA_MOUNTED state counts; read-only mounts and every other state return
		// false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * 获取保存零时拍照或录音生成文件的地址
	 * 
	 * @param context 上下文
	 * @param method 类型(0图片 1录音 其他文本)
	 * @return String 保存零时文件的地址
	 */
	public static String getTempFilePath(Context context, int method) {
		String filePath = "";
		String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		File path = null;
		// When external storage is not mounted, this falls back to the app's private files directory.
		if (!isSdCardMounted()) {
			path = new File(context.getFilesDir().getAbsolutePath() + "/");
		} else {
			path = new File(sdPath + "/data/com.lingkage.lejia/");
		}
		File file = null;
		// The subdirectory is the last dot-separated segment of the package name, so
		// "com.ralsarex.hjb" gives "hjb"; a name with no dot gives -1 + 1 = 0 and is used whole,
		// and the "temp" default is kept only if the substring call throws.
		String c = context.getPackageName();
		String s = "temp";
		try {
			// 取包名最后一段作为子目录名
			s = c.substring(c.lastIndexOf(".") + 1, c.length());
		} catch (Exception e) {
		}
		// Every branch creates the same directory and differs only in the fixed file name, so all
		// callers asking for one type get the one file path.
		if (method == 1) {
			file = new File(path + "/" + s);
			if (!file.exists()) {
				file.mkdirs();
			}
			filePath = path + "/" + s + "/" + "record.mp3";
		} else if (method == 0) {
			file = new File(path + "/" + s);
			if (!file.exists()) {
				file.mkdirs();
			}
			filePath = path + "/" + s + "/" + "image.jpg";
		} else {
			file = new File(path + "/" + s);
			if (!file.exists()) {
				file.mkdirs();
			}
			filePath = path + "/" + s + "/" + "temp.txt";
		}
		return filePath;
	}

	
	/**
	 * 获取保存指定命名文件地址
	 * 
	 * @param context 上下文
	 * @param method 类型(0图片 1录音 其他文本)
	 * @return String 保存零时文件的地址
	 */
	public static String getNamedFilePath(Context context, int method, String fileName) {
		String filePath = "";
		String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String path = null;
		if (!isSdCardMounted()) {
			path = context.getFilesDir().getAbsolutePath() + "/";
		} else {
			path = sdPath + "/data/com.lingkage.lejia/myimage";
		}
		File file = null;
		String c = context.getPackageName();
		String s = "temp";
		try {
			// 取包名最后一段作为子目录名
			s = c.substring(c.lastIndexOf(".") + 1, c.length());
		} catch (Exception e) {
		}
		// The extension is chosen by method: 1 gives .mp3, 0 gives .jpg, and any other value gives
		// .txt; for example, method 0 with fileName "a" ends in "/a.jpg".
		if (method == 1) {
			// No separator is added after path. With package "com.ralsarex.hjb" and storage
			// mounted, the directory becomes ".../myimagehjb"; when unmounted it becomes "<app
			// files dir>/hjb".
			file = new File(path + s);
			if (!file.exists()) {
				file.mkdirs();
			}
			filePath = path + s + "/" + fileName + ".mp3";
		} else if (method == 0) {
			file = new File(path + s);
			if (!file.exists()) {
				file.mkdirs();
			}
			filePath = path + s + "/" + fileName + ".jpg";
		} else {
			file = new File(path + s);
			if (!file.exists()) {
				file.mkdirs();
			}
			filePath = path + s + "/" + fileName + ".txt";
		}
		return filePath;
	}
	/**
	 * 删除临时保存的文件
	 * 
	 * @param context 上下文
	 * @param method 文件类型
	 * @return void
	 * 
	 */
	public static void deleteTempFile(Context context, int method) {
		// The path is recomputed from the current storage state, so if mounting changed after the
		// file was written, a different location is checked and the earlier file is left in place.
		String path = getTempFilePath(context, method);
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}
	
	/**
	 * 启动拍照
	 * 
	 * @param activity 启动照相的界面
	 * @param requestCode 请求码
	 * @param tmepImgPath 保存图片的路径
	 * @return void
	 * 
	 */
	public static void takePhoto(Activity activity, int requestCode, String tmepImgPath) {
		Logger.error("takePhoto", "mediaInfo.tempImgPath =" + tmepImgPath);
		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		Bundle extras = new Bundle();
		// With EXTRA_OUTPUT set, the camera writes the full image to this file Uri rather than
		// returning it in the result Intent, so the caller reads tmepImgPath once the result
		// arrives.
		extras.putParcelable(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tmepImgPath)));
		intent.putExtras(extras);
		try {
			// If no camera app can handle the intent, the exception is caught and a toast is
			// shown, and the caller then gets no result callback.
			activity.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showToast(activity, activity.getResources().getString(R.string.no_camera));
		}
	}
	
	
	
	/**
	 * 裁剪上传图片
	 * 
	 * @param uri 图片地址
	 * @param outputX 裁剪范围X
	 * @param outputY 裁剪范围Y
	 * @param cropOutputPath 裁剪后的输出路径
	 * @return void
	 * 
	 */
	public static void cropImage(Activity activity, Uri uri, int outputX, int outputY,
			String cropOutputPath, int requestCode) {
		// These extras ask the handling app for a 1:1 crop scaled to outputX by outputY and
		// written as JPEG to cropOutputPath; unlike takePhoto, nothing here catches a missing
		// handler.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		// 返回格式
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		Bundle extras = new Bundle();
		extras.putParcelable(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropOutputPath)));
		intent.putExtras(extras);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, requestCode);
	}


	public static Bitmap loadTempBitmap(Activity activity, AsyncImageLoader loader) {
		// System.gc() is only a hint to free memory before decoding; the method-0 temporary image
		// is returned at 300 by 200, or null when no file exists there.
		System.gc();
		String path = MediaFiles.getTempFilePath(activity, 0);
		File file = new File(path);
		if (file.exists()) {
			return loadScaledBitmap(activity, loader, path, 300, 200);
		}
		return null;
	}


	public static Bitmap loadThumbnail(Context context, AsyncImageLoader loader, String path) {
		// The bitmap is scaled to a fixed 130 by 130 without keeping the aspect ratio; the final
		// true turns on filtering.
		return Bitmap.createScaledBitmap(loader.decodeBitmap(context, path), 130, 130, true);
	}

	public static Bitmap loadScaledBitmap(Context context, AsyncImageLoader loader, String path,
			int w, int h) {
		// w and h are the exact output size, so a 4:3 source scaled to 300 by 200 is stretched.
		return Bitmap.createScaledBitmap(loader.decodeBitmap(context, path), w, h, true);
	}

}
