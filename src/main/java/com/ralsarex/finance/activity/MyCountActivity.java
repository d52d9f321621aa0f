/*
 * Shows the signed-in account's name, ID number and phone taken from the app-wide finance account,
 * lets the user replace the avatar, and offers a logout dialog. onCreate fills the views and
 * builds a bottom popup. A tap on the avatar row opens the popup, and its camera or album choice
 * records pickType and starts ImageCropper.pickImage. onActivityResult sends the picked image to
 * cropImage and the crop result to handleCropResult, which reads the EXIF rotation, rotates and
 * compresses the bitmap, and passes the bytes to uploadHead. onEvent refreshes the same text views
 * after real-name authentication.
 */
package com.ralsarex.finance.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selsavex.picselect.ImageCropper;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.bean.uploadimg.GetUserHeadParser;
import com.github.jalriro.log.Logger;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.AsyncImageLoader;
import com.ralsarex.hjb.pub.util.BitmapUtils;
import com.ralsarex.hjb.pub.util.ImageLoader;
import com.ralsarex.hjb.pub.util.MediaFiles;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.pub.widget.RoundImageView;
import com.ralsarex.hjb.widget.TipsToast;
import com.github.jalriro.tools.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * 我的账号
 */
public class MyCountActivity extends VehicleActivity {
	/**
	 * These view fields are filled by the matching view binder and are null before it binds and
	 * after it unbinds.
	 */
	@Bind(R.id.rl_touxiang)
	RelativeLayout rl_touxiang;
	@Bind(R.id.iv_touxiang)
	RoundImageView iv_touxiang;
	@Bind(R.id.rl_name)
	RelativeLayout rl_name;
	@Bind(R.id.tv_name)
	TextView tv_name;
	@Bind(R.id.rl_personid)
	RelativeLayout rl_personid;
	@Bind(R.id.tv_personid)
	TextView tv_personid;
	@Bind(R.id.rl_phone)
	RelativeLayout rl_phone;
	@Bind(R.id.tv_phone)
	TextView tv_phone;
	@Bind(R.id.btn_dropout)
	Button btn_dropout;
	@Bind(R.id.ll_controller)
	LinearLayout ll_controller;
	@Bind(R.id.rl_bg)
	RelativeLayout rl_bg;
	/**
	 * 账户信息实体
	 */
	FinanceAccountDto accountDto = null;
	/**
	 * 图像加载工具
	 */
	private AsyncImageLoader imageLoader;
	/**
	 * 请求码
	 */
	public static final int REQUEST_CODE = 1314;
	/**
	 * 选择图片类型
	 */
	String pickType = null;
	/**
	 * showLogoutDialog builds a new Dialog on each call and replaces this reference.
	 */
	Dialog dialog = null;
	/**
	 * 弹出窗口(选择头像图片)
	 */
	private PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The bound view fields are read just below, so the layout has to be set before any of
		// them is used.
		setContentView(R.layout.activity_my_count);
		imageLoader = AsyncImageLoader.getInstance();
		setTitle(getResources().getString(R.string.title_myaccount));

		// 修改头像
		rl_touxiang.setOnClickListener(this);

		rl_name.setOnClickListener(this);

		rl_phone.setOnClickListener(this);

		// 退出
		btn_dropout.setOnClickListener(this);

		// 获取当前用户数据
		accountDto = VehicleApp.getInstance().getFinanceAccount();
		// With no account, the three text views keep their layout text and ll_controller keeps its
		// layout visibility.
		if (accountDto != null) {
			String acctName="";
			String idNo="";
			String mobile="";
			// Each getter result that is null is replaced by an empty string, so the views always
			// receive a non-null String. For example, an account with a null mobile leaves
			// tv_phone blank.
			if(accountDto.getAcctName()==null)
			{
				acctName="";
			}
			else
			{
				acctName=accountDto.getAcctName();
			}
			
			if(accountDto.getIdNo()==null)
			{
				idNo="";
			}
			else
			{
				idNo=accountDto.getIdNo();
			}
			
			if(accountDto.getMobile()==null)
			{
				mobile="";
			}
			else
			{
				mobile=accountDto.getMobile();
			}
			tv_name.setText(acctName);
			tv_personid.setText(idNo);
			tv_phone.setText(mobile);
       		// Only an isAuth of exactly "0" hides ll_controller. Null or any other value, such as
       		// "1", shows it.
       		if("0".equals(accountDto.getIsAuth())){
       			ll_controller.setVisibility(View.GONE);
       		}else{
       			ll_controller.setVisibility(View.VISIBLE);
       		}
		}
		
		// The popup is built here, so onClick and onKeyDown find popupWindow already set.
		initPopupWindow();
		
		// A null account skips the avatar load, leaving iv_touxiang with its layout image.
		FinanceAccountDto accountDto = VehicleApp.getInstance().getFinanceAccount();
		if (accountDto != null) {
			ImageLoader.getInstance().displayImage(accountDto.getIcon(), iv_touxiang);
		}
	}

	@Override
	public void onClick(View v) {
		// The superclass sees every click first; this switch then handles only the IDs listed
		// below.
		super.onClick(v);
		switch (v.getId()) {

		// 修改头像
		case R.id.rl_touxiang:
			// rl_bg is used only to reach its window. The popup is placed at the bottom of that
			// window with zero offsets.
			popupWindow.showAtLocation(rl_bg, Gravity.BOTTOM, 0, 0);
			break;

		// 退出
		case R.id.btn_dropout:
			showLogoutDialog();
			break;

		// 点击空白区域
		case R.id.rl_popup:
			// The isShowing check makes a tap while the popup is hidden do nothing, instead of
			// dismissing it a second time.
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			break;

		// 打开手机摄像头拍摄
		case R.id.take_photo:	
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			// pickType is remembered because onActivityResult uses it to choose between cropping
			// the camera temp file and the Uri returned in the intent.
			pickType = "takephone";
			ImageCropper.pickImage(this, pickType);		
			break;

		// 打开相册
		case R.id.select_local_pic:
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			pickType = "selectpic";
			ImageCropper.pickImage(this, pickType);
			break;

		// 取消弹出窗
		case R.id.popwincancle:
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 9162: 拍照或选图返回, 6709: 裁剪返回
		if (requestCode == 9162 && resultCode == RESULT_OK) {
			// pickType is set only by the two popup choices in onClick. If it is still empty, no
			// pick was started here, and the result only produces a retry toast.
			if (!MoneyFormatter.isEmpty(pickType)) {
				if ("takephone".equals(pickType)) {
					// A camera shot is read from the path that MediaFiles.getTempFilePath returns,
					// not from data. The album branch below takes data.getData() instead.
					String hjbFilesPath = MediaFiles.getTempFilePath(this, 0);
					File file = new File(hjbFilesPath);
					cropImage(Uri.fromFile(file));
				} else if ("selectpic".equals(pickType)) {
					cropImage(data.getData());
				}

			} else {
				ToastUtil.showToast(this, "操作失败请重新操作");
			}
		} else if (requestCode == 6709) {
			// Every crop result reaches handleCropResult whatever its resultCode, and that method
			// decides between success, the 404 error and silence. An IOException while reading the
			// image is only printed.
			try {
				handleCropResult(resultCode, data);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void cropImage(Uri source) {
		// Every crop writes to the same cache file named cropped, so each new crop overwrites the
		// previous output.
		ImageCropper.of(source, Uri.fromFile(new File(getCacheDir(), "cropped")))
				.withDefaults().start(this);
	}

	private void handleCropResult(int resultCode, Intent result)
			throws IOException {
		if (resultCode == RESULT_OK) {

			Logger.error( (result == null) + "");
			Uri uriCropPic = ImageCropper.getOutput(result);
			// The rotation is read by file path from the cropped file's EXIF data. An unreadable
			// file gives 0, which means no rotation.
			int degree = getExifRotation(uriCropPic.getPath());

			// The bitmap is rotated before compression so the uploaded bytes are upright. For
			// example, EXIF ROTATE_90 turns a 300x400 crop into a 400x300 bitmap.
			Bitmap bit = MediaStore.Images.Media.getBitmap(this
					.getContentResolver(), uriCropPic);
			bit = rotateBitmap(bit, degree);

			byte[] bitBt = BitmapUtils.compressBitmap(bit);
			// The bitmap is recycled as soon as its bytes are taken, so nothing after this point
			// may use bit.
			bit.recycle();
			bit = null;
			
			// The upload file name comes from the cropped Uri's encoded path, passed through
			// ToastUtil.getFileName and then encodeFileName.
			uploadHead(bitBt, ToastUtil.encodeFileName(ToastUtil.getFileName(uriCropPic
					.getEncodedPath())));
			
		} else if (resultCode == 404) {
			// 裁剪出错
			Toast.makeText(this,
					ImageCropper.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 旋转图片
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
		Matrix matrix = new Matrix();
		// Rotating about the origin is enough, because createBitmap works out the output bounds
		// from the transformed rectangle.
		matrix.postRotate(degrees);
		/* 获得转换后的bitmap */
		Bitmap bm = null;
		try {
			// On OutOfMemoryError, bm stays null and the original bitmap is returned without
			// rotation.
			bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap
					.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
		}

		/* 如果新产生的bitmap跟原来的不同则原来的可以回收了 */
		if (bm == null) {
			bm = bitmap;
		}
		// createBitmap may return the source itself, for example at 0 degrees. This check stops a
		// bitmap that is about to be returned from being recycled. Callers must use only the
		// returned bitmap, since the input may have been recycled.
		if (bitmap != bm) {
			bitmap.recycle();
		}
		return bm;
	}

	private int getExifRotation(String imgPath) {
		try {
			ExifInterface exif = new ExifInterface(imgPath);
			int r = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Only the 90, 180 and 270 orientations are mapped. Normal, flipped, transposed or
			// unknown values, and a read failure, all give 0.
			switch (r) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 初始化选择图片类型的弹出选择框
	 */
	public void initPopupWindow() {
		View popview = LayoutInflater.from(this).inflate(R.layout.select_head_pic_view,
				null);
		// The view is inflated with no parent, so its size comes from the MATCH_PARENT width and
		// WRAP_CONTENT height given to the PopupWindow.
		popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A PopupWindow closes on an outside touch only when it has a background, so an empty
		// BitmapDrawable is set before outside touch is enabled.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
	}

	/**
	 * 接收实名认证和银行卡管理的事件
	 */
	@Override
	public void onEvent(MessageEvent event) {
		// The first code is accepted and does nothing on purpose. Codes not listed here are
		// ignored as well.
		if (event.code == MessageEvent.FINANCE_MOREFRAGMNET_TO_MYCOUNTACTIVITY) {// 此事件无需处理
		} else if (event.code == MessageEvent.FINANCEENTE_CLICLKREALNAME_BACKMYCOUTACTVITTY) {// 接收账户下面的实名验证被点击的事件
			TipsToast.makeTips(this, "实名认证成功!",
					R.drawable.hjb_submitsucess,Toast.LENGTH_SHORT).show();

			// The account is fetched again from the app rather than taken from the event, and it
			// also replaces the accountDto field. The views are then filled by the same
			// null-to-empty rules as in onCreate.
			FinanceAccountDto accountDto2 = VehicleApp.getInstance()
					.getFinanceAccount();
			accountDto = accountDto2;
			String acctName="";
			String idNo="";
			String mobile="";
			if(accountDto.getAcctName()==null)
			{
				acctName="";
			}
			else
			{
				acctName=accountDto.getAcctName();
			}
			
			if(accountDto.getIdNo()==null)
			{
				idNo="";
			}
			else
			{
				idNo=accountDto.getIdNo();
			}
			
			if(accountDto.getMobile()==null)
			{
				mobile="";
			}
			else
			{
				mobile=accountDto.getMobile();
			}
			tv_name.setText(acctName);
			tv_personid.setText(idNo);
			tv_phone.setText(mobile);
       		if("0".equals(accountDto.getIsAuth())){
       			ll_controller.setVisibility(View.GONE);
       		}else{
       			ll_controller.setVisibility(View.VISIBLE);
       		}
		} else if (event.code == MessageEvent.FINANCEENTE_CLICLKMANAGERBKCARD_BACKMYCOUTACTVITTY)// 接收账户下面的银行管理被点击的事件
		{
			// The bank-card event only opens FinanceBankListActivity and refreshes nothing on this
			// screen.
			Intent intent4 = new Intent(MyCountActivity.this,
					FinanceBankListActivity.class);
			startActivity(intent4);
		}
	}

	/**
	 * 自定义dialog
	 */
	private void showLogoutDialog() {
		// The logout dialog reuses the pick-image dialog layout: option one is hidden, and option
		// two becomes the logout action.
		View view = LayoutInflater.from(this).inflate(R.layout.my_pick_img_dialog, null);

		TextView tv_option_one = (TextView) view.findViewById(R.id.tv_option_one);
		tv_option_one.setText(R.string.choose_from_album);
		tv_option_one.setVisibility(View.GONE);
		TextView tv_option_two = (TextView) view.findViewById(R.id.tv_option_two);
		tv_option_two.setText("安全退出");

		TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
		tv_dialog_cancel.setClickable(true);
		// Cancel and logout are handled by CountDialogCancelListener and LogoutClickListener, and
		// each is given this activity.
		tv_dialog_cancel.setOnClickListener(new CountDialogCancelListener(
				this));

		tv_option_two.setClickable(true);
		tv_option_two.setOnClickListener(new LogoutClickListener(this));

		dialog = new Dialog(this, R.style.call_dialog);
		// Setting the window width to the screen width before show makes the dialog span the
		// screen. A tap outside cancels it.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = ScreenUtils.getScreenWidth(this);
		window.setAttributes(lp);
		dialog.show();
	}

	private void uploadHead(byte[] bitBt, String headUrl) {
		// Returns without any message for null input or fewer than 9 bytes, and the network check
		// below skips sending the same way. In those cases nothing is uploaded.
		if (bitBt == null || bitBt.length < 9)
			return;
		GetUserHeadParser requestPramse = new GetUserHeadParser();
		Request request = new Request<>();
		request.setUrl("https://api.example/halo/protected/upload");
		request.setMethod(1);
		request.setRequestType(4);
		// The request carries an empty parameter map plus the avatar bytes, with headUrl as their
		// file name.
		request.setParams(new HashMap<String, String>());
		request.setFile(bitBt, headUrl);
		if (NetworkUtils.isNetworkAvailable(this)) {
			request.setParser(requestPramse);
			RequestExecutor requestExecutor = new RequestExecutor(this);
			// No progress dialog is shown, so the outcome is reported only through
			// AvatarUploadListener.
			requestExecutor.setShowDialog(false);
			requestExecutor.execute(request, new AvatarUploadListener(this));
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back key-down first closes an open popup, and finishes the activity only when none is
		// showing. Either way the event is consumed. Other keys and back key-up go to the
		// superclass.
		boolean isKeyDown = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				finish();
			}
			isKeyDown = true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return isKeyDown;
	}



}
