/*
 * Shows a position snapshot bitmap, taken from BitmapHolder, under a header that reports the
 * floating profit or loss passed in the intent. The user picks one of two share layouts with the
 * toolbar radio buttons or a horizontal fling. onCreate runs bindViews, setListener and then init,
 * because listeners and init use the views bound first. Share and save both call
 * getShortCutBitMap, which stacks the header over the snapshot and, in mode 2, darkens the result
 * and centres the overlay layout on it. Share puts that image in BitmapHolder and opens the share
 * URI through a handler message; save writes it to the share path.
 */
package com.netease.plugintrade.trade.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.util.BitmapHolder;
import com.netease.plugintrade.util.FileShareHelper;
import com.netease.plugintrade.util.ToastHelper;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

/**
 * 持仓预留分享界面
 * 
 */
public class PositionPreShareActivity extends EVVILIXBaseActivity implements OnGestureListener, OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Intent extra key for a partner id; the value "hht" selects the alternate text templates in
	 * init.
	 */
	public final static String PARTNERID = "partnerId";
	private RelativeLayout mUperLayout;
	private LinearLayout mImageLayout;
	private ImageView mContentImageView;
	private TextView mPLnumTextView;
	private TextView mPLTipsTextView;
	/**
	 * Snapshot set in init from BitmapHolder's front slot; it is also drawn as the lower part of
	 * every composed image and is released through the holder in onDestroy.
	 */
	private Bitmap bitmap;
	private LinearLayout mShareMode2Layout;
	/**
	 * Parsed from the PL_NUM extra; its sign selects profit or loss colours, icons and text in
	 * init.
	 */
	private double totalPl;
	public static final String PL_NUM = "pl_num"; // 持有收益
	private GestureDetector mGestureDetector;
	private boolean isOpenShareActivity = false;// 防止用户连续点击
	/**
	 * Message 0 opens the share URI; onClick sets isOpenShareActivity before posting it, so taps
	 * that arrive before the message is handled are ignored.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				isOpenShareActivity = true;
				// onClick places the composed image in BitmapHolder's back slot before this
				// message is sent; the URI itself carries no image.
				ServiceHub.getUIBusService().openUri("ntesfa://share?order_share=true", null);
				isOpenShareActivity = false;
				return;
			default:
				return;
			}
		}
	};
	private boolean isSavePic = false;// 防止用户连续点击
	private RadioGroup rgTab;
	/**
	 * Starts at 1 to match the left radio button checked in createToolbar; only onCheckedChanged
	 * changes it.
	 */
	private int shareMode = 1;// 分享类型 1:分享模式1 2：分享模式二

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The flag is set before super.onCreate and setContentView; the SDK check skips it below
		// API level 11.
		if (Build.VERSION.SDK_INT >= 11) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_position_pre_share);
		bindViews();
		setListener();
		init();
	}

	protected void bindViews() {
		createToolbar();
		mUperLayout = (RelativeLayout) findViewById(R.id.uper_view);
		mShareMode2Layout = (LinearLayout) findViewById(R.id.ll_share_mode_2);
		mPLnumTextView = (TextView) findViewById(R.id.tv_pl_num);
		mContentImageView = (ImageView) findViewById(R.id.image_content);
		mImageLayout = (LinearLayout) findViewById(R.id.ll_iamge);
		mPLTipsTextView = (TextView) findViewById(R.id.tv_pl_tips);
		// The activity is its own gesture listener; the detector sees every touch through
		// dispatchTouchEvent.
		mGestureDetector = new GestureDetector(this, this);
		setStatusStyleResource(R.color.trade_color_std_pm);
	}

	@Override
	protected void createToolbar() {
		super.createToolbar();
		getToolbar().setTitle(R.string.trade_share_order_title);
		getToolbar().inflateMenu(R.menu.menu_share_order);
		// The radio group is built in code and set as the action view of the share_mode menu item;
		// onCheckedChanged and onFling match its button ids.
		rgTab = new RadioGroup(this);
		rgTab.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams radioGroupLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rgTab.setLayoutParams(radioGroupLayoutParams);
		// 添加左边的按钮
		RadioButton buttonLeft = new RadioButton(this);
		buttonLeft.setId(R.id.share_mode_1);
		buttonLeft.setChecked(true);
		buttonLeft.setButtonDrawable(R.drawable.bg_share_mode_1);
		buttonLeft.setGravity(Gravity.CENTER);
		RadioGroup.LayoutParams radioLeftBtnLayoutParams = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		radioLeftBtnLayoutParams.weight = 1;
		buttonLeft.setLayoutParams(radioLeftBtnLayoutParams);
		// 添加右边的按钮
		RadioButton buttonRight = new RadioButton(this);
		buttonRight.setId(R.id.share_mode_2);
		buttonRight.setChecked(false);
		buttonRight.setButtonDrawable(R.drawable.bg_share_mode_2);
		buttonRight.setGravity(Gravity.CENTER);
		RadioGroup.LayoutParams radioRightBtnLayoutParams = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		radioRightBtnLayoutParams.weight = 1;
		radioRightBtnLayoutParams.setMargins(Tools.getPixelByDip(this, 20), 0, Tools.getPixelByDip(this, 12), 0);
		buttonRight.setLayoutParams(radioRightBtnLayoutParams);
		rgTab.addView(buttonLeft);
		rgTab.addView(buttonRight);
		getToolbar().getMenu().findItem(R.id.share_mode).setActionView(rgTab);
		// The listener is attached after the left button is already checked, so that first check
		// does not call onCheckedChanged.
		rgTab.setOnCheckedChangeListener(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every other gesture callback here returns false, so a touch is consumed only when
		// onFling switches mode; otherwise normal dispatch goes on.
		return mGestureDetector.onTouchEvent(ev) ? true : super.dispatchTouchEvent(ev);
	}

	protected void init() {
		// If the holder has no bitmap, the image view stays empty and getShortCutBitMap later
		// returns null.
		bitmap = BitmapHolder.getInstance().getFrontBitmap();
		if (bitmap != null) {
			mContentImageView.setImageBitmap(bitmap);
		}
		// A missing or unparsable extra gives 0.0, which falls into the loss branch below.
		totalPl = Tools.parseDouble(getIntent().getStringExtra(PL_NUM), 0.0);// 浮动盈亏
		String partnerId = getIntent().getStringExtra(PARTNERID);
		// Zero counts as a loss. For example, "-1234.5" gives totalPl -1234.5, and the loss
		// template is filled with its absolute value, 1234.5.
		if (totalPl <= 0.0) {
			mPLnumTextView.setTextColor(getResources().getColor(2131558449));
			mPLTipsTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(
					R.drawable.share_mode_2_loss), null, null);
			if ("hht".equals(partnerId)) {
				mPLnumTextView.setText(String.format(getString(R.string.trade_share_position_loss_hht),
						Tools.splitNumber(Arith.getFormatDoubleString(Math.abs(totalPl)))));
			} else {
				mPLnumTextView.setText(String.format(getString(R.string.trade_share_position_loss),
						Tools.splitNumber(Arith.getFormatDoubleString(Math.abs(totalPl)))));
			}
			mPLTipsTextView.setText(getString(R.string.trade_share_position_loss_tip));
		} else {
			mPLnumTextView.setTextColor(getResources().getColor(R.color.trade_text_color_yellow_share));
			mPLTipsTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(
					R.drawable.share_mode_2_profit), null, null);
			if ("hht".equals(partnerId)) {
				mPLnumTextView.setText(String.format(getString(R.string.trade_share_position_profit_hht),
						Tools.splitNumber(Arith.getFormatDoubleString(totalPl))));
			} else {
				mPLnumTextView.setText(String.format(getString(R.string.trade_share_position_profit),
						Tools.splitNumber(Arith.getFormatDoubleString(totalPl))));
			}
			mPLTipsTextView.setText(getString(R.string.trade_share_position_profit_tip));
		}
	}

	/**
	 * 生成分享截图
	 */
	private Bitmap getShortCutBitMap() {
		// 截取上方布局
		Bitmap bm1 = Tools.loadBitmapFromView(mUperLayout);
		// The local bitmap declared below shadows the field; this keeps a name for the snapshot.
		Bitmap lineBitmap = bitmap;
		if (bm1 != null && lineBitmap != null) {
			// The width comes from the header and the height is the sum. A 1080x400 header over a
			// 1080x1600 snapshot gives a 1080x2000 canvas; any part of a wider snapshot is cut off
			// on the right.
			Bitmap bitmap = Bitmap.createBitmap(bm1.getWidth(), lineBitmap.getHeight() + bm1.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(bm1, 0, 0, null);
			canvas.drawBitmap(lineBitmap, 0, bm1.getHeight(), null);
			if (shareMode == 2) {
				Bitmap bitmap2 = Tools.loadBitmapFromView(mImageLayout);
				// A black veil at alpha 143 of 255 covers the whole image, then the overlay is
				// centred. For a 2000 px canvas and a 600 px overlay, the overlay's top is at 700.
				canvas.drawARGB(143, 0, 0, 0);
				canvas.drawBitmap(bitmap2, (bitmap.getWidth() - bitmap2.getWidth()) / 2.0F,
						(bitmap.getHeight() - bitmap2.getHeight()) / 2.0F, null);
			}
			return bitmap;
		} else {
			return null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The snapshot is drawn by getShortCutBitMap for as long as the activity lives, so it is
		// only released here.
		BitmapHolder.getInstance().recycleFrontBitmap();
	}

	protected void setListener() {
		findViewById(R.id.tv_share).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);
		mShareMode2Layout.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_share) {
			// The analytics event is logged on every tap, even when the guard below ignores it.
			Galaxy.doEvent("SHARE", "持仓");
			if (!isOpenShareActivity) {
				Bitmap bmp = getShortCutBitMap();
				if (bmp == null) {
					ToastHelper.showToast(this, getString(R.string.trade_create_pic_fail));
				} else {
					// Unlike in the save branch, this image is not recycled here; it is left in
					// the holder's back slot for the share flow.
					BitmapHolder.getInstance().setBackBitmap(bmp);
					isOpenShareActivity = true;
					mHandler.sendEmptyMessage(0);
				}
			}
		} else if (id == R.id.tv_save) {
			if (!isSavePic) {
				isSavePic = true;
				String sharePath = Tools.getSharePath(this);
				Bitmap bmp = getShortCutBitMap();
				if (bmp == null) {
					ToastHelper.showToast(this, getString(R.string.trade_create_pic_fail));
				} else {
					if (Tools.saveBitmap(bmp, sharePath)) {
						ToastHelper.showToast(this, getString(R.string.trade_down_pic_success));
						FileShareHelper.shareFile(this, sharePath);
					} else {
						ToastHelper.showToast(this, getString(R.string.trade_down_pic_fail));
					}
					// Recycled after the save attempt; sharing uses the file at sharePath, not the
					// bitmap.
					bmp.recycle();
				}
				isSavePic = false;
			}
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean flag = false;
		// 判断左右滑动
		if (e2.getX() - e1.getX() > 150.0F) {
			if (shareMode == 2) {
				rgTab.check(R.id.share_mode_1);
				flag = true;
			}
		} else if (e2.getX() - e1.getX() < -150.0F) {
			if (shareMode == 1) {
				rgTab.check(R.id.share_mode_2);
				flag = true;
			}
		}
		// Returns true only when a mode switch happened, which lets dispatchTouchEvent consume the
		// touch.
		return flag;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Mode 2 shows the overlay layout, which getShortCutBitMap captures and centres on the
		// composed image; mode 1 hides it.
		if (checkedId == R.id.share_mode_1) {
			shareMode = 1;
			mShareMode2Layout.setVisibility(View.GONE);
		} else if (checkedId == R.id.share_mode_2) {
			shareMode = 2;
			mShareMode2Layout.setVisibility(View.VISIBLE);
		}
	}
}
