/*
 * Loads images for ImageViews through three tiers: a memory cache, files in a chosen directory on
 * external storage, and HTTP download. displayImage sets the directory and tags the view.
 * loadBitmap then answers from memory at once or, unless cacheOnly is set, queues an ImageLoadTask
 * on a five-thread pool. That task calls downloadBitmap, which tries disk before network and
 * writes downloads back to disk, and an ImageHandler delivers the result. Helpers also rewrite a
 * local photo at half size, turned per its EXIF orientation.
 */
package com.ralsarex.hjb.pub.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.github.jalriro.net.http.UrlUtils;
import com.github.jalriro.log.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {
	private static final String TAG = "AsyncBitmapLoader";
	
	private static final int THREAD_POOL_SIZE = 5; 

    /**
     * Read and written by loadBitmap and downloadBitmap under the loader's lock, and also written
     * by ImageLoadTask after each download.
     */
    MemoryCache memoryCache = new MemoryCache(); 

    private static AsyncImageLoader instance;
    
    private MessageDigest messageDigest;
    
    private static ExecutorService executor;
    
    /**
     * Cache directory set by every displayImage call and used by all later disk reads and writes,
     * so the most recent caller's directory applies to every pending load.
     */
    private String imageDir;
	
	
    
	static {
		// Five worker threads are shared by all loads; further tasks wait in the pool's queue in
		// submission order.
		executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
	}
	
	/**
	 * Construction fails with a RuntimeException if the platform offers no MD5 digest.
	 */
	private AsyncImageLoader() {
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("No MD5 algorithm.");
		}
	}

	public static AsyncImageLoader getInstance(){
		if(instance == null){
			synchronized (AsyncImageLoader.class) {
				instance = new AsyncImageLoader();
			}
		}
		return instance;
	}
	
    /**
     * On a memory hit, the callback runs synchronously and the bitmap is returned. On a miss, null
     * is returned and, unless cacheOnly is set, the callback runs later with the downloaded
     * bitmap, which may be null. With cacheOnly and a miss, the callback is never called.
     */
    public Bitmap loadBitmap(final String imageUrl, final ImageView imageview, final ImageLoadCallback imageLoadCallback, String url, boolean cacheOnly) {
		synchronized (this) {
			Bitmap bitmap = memoryCache.get(imageUrl);
			if (bitmap != null) {
				imageLoadCallback.onBitmapLoaded(imageview, bitmap,url);
				return bitmap;
			}
		}
		
		if(!cacheOnly) {
	        // The handler binds to the calling thread's looper, so the callback later runs on that
	        // thread; callers need a Looper, as the main thread has.
	        ImageHandler handler = new ImageHandler(this, imageLoadCallback, imageview,url);
	        executor.submit(new ImageLoadTask(this,imageUrl, handler));
		}
        
    	return null;
    }
    
    private Bitmap readFromDisk(String imageUrl) {
		Bitmap bitmap = null;
		if(!TextUtils.isEmpty(getCacheDir())){
			
			FileInputStream inStream = null;
			try {
				int index = imageUrl.lastIndexOf("/");
				if(index < 0) {
					return null;
				}
				
				// The substring keeps its leading slash, so plain concatenation yields a path
				// inside the directory.
				String fileName = imageUrl.substring(index);
				File file = new File(getCacheDir() + fileName);
				if(file != null && file.isFile()&&file.exists()){
					inStream = new FileInputStream(file);
				}
				
				bitmap = BitmapFactory.decodeStream(inStream);
				
			} catch (FileNotFoundException e) {
			    Logger.error(TAG, "file no exists");
				e.printStackTrace();
				
			}finally{
				if(inStream != null){
					try {
						inStream.close();
					} catch (IOException e) {
					    Logger.error(TAG, "Could not close file.");
						e.printStackTrace();
					}
				}
			}

		}else {
		    Logger.debug(TAG, "SDcard no exists!");
		}
				
		return bitmap;
	}
    
    /**
	 * 
	 * <p>Description: 将图片写入磁盘缓存</p>
	 * 
	 * @param imageUrl 图片URL
	 * @param bitmap 图片对象
	 * @param quality 画质
	 */
	private void writeToDisk(String imageUrl,Bitmap bitmap,int quality){
		// Saves the bitmap as PNG under imageDir, using the same last-segment naming as
		// readFromDisk so a later read finds the file; missing directories and the file are
		// created first.
		if(bitmap == null) {
		        Logger.debug(TAG, "Can't write file. Bitmap is null.");
		    return;
		}
		
		//首先：判断当前SD卡是否存在
		if(TextUtils.isEmpty(getCacheDir())) {  
		    Logger.debug(TAG, "SDcard no exists!");
    	    return;
		}
			
		ByteArrayOutputStream outputStream = null; 
		try {
			//如果路径中文件夹存在,则不创建，不存在则创建多级文件夹
			File mFile = new File(getCacheDir());  
			if(!mFile.exists()){
				mFile.mkdirs();
			}
			
			//获取文件名，用于保存文件用
			String fileName = imageUrl.substring(imageUrl.lastIndexOf("/"));
			
			if(TextUtils.isEmpty(imageDir)) {
				imageDir = getCacheDir() + "/" + "images";
			}
			String filePath = imageDir + fileName;
			mFile = new File(filePath);
			if(!mFile.exists()){
				mFile.createNewFile();
			}
			// The bitmap is compressed fully into memory first, then written to the file in one
			// buffered write.
			outputStream = new ByteArrayOutputStream();
			bitmap.compress( Bitmap.CompressFormat.PNG , quality , outputStream); 
			byte[] b = outputStream.toByteArray();
			
			//写入文件
			FileOutputStream fos  = new FileOutputStream (mFile);
			BufferedOutputStream bos = new BufferedOutputStream (fos);
			bos.write(b);
			
			outputStream.close();
			
			bos.close();
			fos.flush();
			//关闭输出流
			fos.close();
			
			Logger.info(TAG, "Writing file: " + imageUrl);

		} catch (IOException e){
			Logger.error(TAG, e.getMessage());
		}finally{
			if(outputStream != null){
				try {
					outputStream.flush(); 
					outputStream.close(); 
				} catch (IOException e) {
				    Logger.error(TAG, "Could not close file.");
					e.printStackTrace();
				}
			}
		}	
	}
	
    /**
    * 从服务器端下载图片
    *
    * @param imageUrl 图片的地址
    * @return Bitmap 返回下载的图片
    */
    public Bitmap downloadBitmap(String imageUrl) {
    	//先从磁盘缓存读取
    	Bitmap bitmap = readFromDisk(imageUrl);
    	// A disk hit is put in the memory cache and returned without any network access.
    	if(bitmap != null) {
    		synchronized (this) {
    			memoryCache.put(imageUrl, bitmap);
			}
    		return bitmap;
    	}
    	
        // Stays null when the URL is malformed, the connection fails or the data can't be decoded,
        // and null is then returned.
        Bitmap outBitmap=null;
        try {
            URL url=new URL(UrlUtils.rewrite(imageUrl));
            HttpURLConnection conn=
                    (HttpURLConnection)url.openConnection();
            try {
                InputStream is=conn.getInputStream();
                try {
                    outBitmap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
			
            // writeToDisk returns early on a null bitmap, so a failed decode leaves no file
            // behind.
            writeToDisk(imageUrl, outBitmap, DEFAULT_QUALITY);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outBitmap;


    } 
    
    /**
	 * 
	 * <p>Description:获取本地图片缓存目录</p>
	 */
	public  String getCacheDir(){
		// Returns imageDir only while external storage is mounted, and null otherwise, which both
		// disk methods treat as having no cache.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return imageDir;
		}
		return null;
	}
    
    /**
     * Receives the view and url given to loadBitmap, with a bitmap that is null after a failed
     * download.
     */
    public interface ImageLoadCallback {
        public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, String url);
    }
    
    /**
     * The URL serves as the memory-cache key, the disk file name source and the value handed back
     * to the callback; the dir argument replaces the shared cache directory before loading starts.
     */
    public void displayImage(final String url, final ImageView view, String dir, boolean cacheOnly) {
    	view.setTag(url);
    	imageDir = dir;
    	
        loadBitmap(url, view, new DefaultImageCallback(this, view), url, cacheOnly);
    }

    private static final int DEFAULT_QUALITY = 100;

    /**
     * Maps the file's EXIF orientation to 0, 90, 180 or 270 degrees; any other tag value, or a
     * read error, gives 0.
     */
    public int readOrientation(String filePath) {
        int ret = 0; 
        try {
            ExifInterface exif = new ExifInterface(filePath);  
            int orientation =exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);  
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    ret = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    ret = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    ret = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    ret = 270;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }
    
    public Bitmap decodeBitmap(Context ctx, String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }
    
    /**
     * Overwrites filePath with a full-quality JPEG, decoded at half width and height in RGB_565
     * and rotated by its EXIF orientation; for example, a 4000x3000 photo tagged 90 becomes
     * 1500x2000. Nothing is written if decoding fails.
     */
    public void compressImage(Context context, String filePath) {  
        // Orientation is read before the file is rewritten, because the decoded bitmap carries no
        // EXIF data.
        int orientation = readOrientation(filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();  
        options.inSampleSize = 2;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[1024*12];

        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return;
        }
        Bitmap rotateBitmap = rotate(orientation, bitmap);

        
        try {
            File file2 = new File(filePath);
            BufferedOutputStream bufOut = new BufferedOutputStream(new FileOutputStream(file2));
            rotateBitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_QUALITY, bufOut);
            bufOut.flush();
            bufOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (null != rotateBitmap) {
            rotateBitmap.recycle();
            System.gc();
            System.gc();
            System.gc();
        }

    } 

    /**
     * Returns a bitmap turned by the given degrees, sized by createBitmap to the rotated bounds
     * and drawn with filtering; the source bitmap is not recycled here.
     */
    public Bitmap rotate(int degrees, Bitmap bitmap) {
        Matrix m = new Matrix();
        m.setRotate(degrees);
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return rotateBitmap;
    }
}
