/*
 * Shows the user's invite code and a QR image of a URL, both taken from the launching Intent, and
 * lets a long press on the QR image save a shareable card to the album. initData reads the extras,
 * fills the invite text and renders the on-screen QR. A long press asks for a storage permission.
 * Once it is granted, getViewBitmap builds a separate card layout off screen with the same code
 * and QR, and hands its bitmap to ImageSaveUtil as a JPEG at quality 100. If the permission is
 * denied, a prompt is shown, or the app's permission settings open when the denial is permanent.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.utils.CodeCreator;
import com.sr.pineapple.utils.ImageSaveUtil;

import java.util.List;

public class QrCodeActivity extends CommonActivity {

	private ImageView qr_code;
	private String mQrCode;
	private String mQrUrl;
	private TextView invite_code;

	@Override
	protected void initView() {
		invite_code = findViewById(R.id.invite_code);
		qr_code = findViewById(R.id.qr_code);

		qr_code.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				XXPermissions.with(QrCodeActivity.this)
						.permission("android.permission.MANAGE_EXTERNAL_STORAGE")
						.request(new OnPermission() {

							@Override
							public void hasPermission(List<String> granted, boolean all) {
								ImageSaveUtil.saveAlbum(QrCodeActivity.this, getViewBitmap(), Bitmap.CompressFormat.JPEG, 100, true);
							}

							@Override
							public void noPermission(List<String> denied, boolean never) {
								if (never) {
									ToastUtils.show("授权失败，请手动授予权限");
									// 如果是被永久拒绝就跳转到应用权限系统设置页面
									XXPermissions.startPermissionActivity(QrCodeActivity.this, denied);
								} else {
									ToastUtils.show("请先授予权限");
								}
							}
						});
				// Returning false reports the long press as unhandled.
				return false;
			}
		});
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		mQrCode = intent.getStringExtra("qr_code");
		mQrUrl = intent.getStringExtra("qr_url");

		invite_code.setText("我的邀请码：" + mQrCode);

			generatedQrCode(qr_code, mQrUrl);

	}

	private void generatedQrCode(ImageView imageView, String content) {
		// Draws content as a 200 by 200 black-on-white QR bitmap; both the on-screen image and the
		// saved card go through here, so they encode the same URL.
		Bitmap bitmap = CodeCreator.createQRCodeBitmap(content, 200, 200, "UTF-8", null, "1", Color.BLACK, Color.WHITE);
		imageView.setImageBitmap(bitmap);
	}

	public Bitmap getViewBitmap() {

		// 指定要渲染的布局
		View allView = getLayoutInflater().inflate(R.layout.share_qr_code, null);
		//修改内容
		TextView contentTv = allView.findViewById(R.id.name);
		contentTv.setText("我的邀请码: " + mQrCode);

		ImageView contentIv = allView.findViewById(R.id.contentIv);
		generatedQrCode(contentIv, mQrUrl);

		// 布局宽高
		int sizeWidth = 0;
		int sizeHeight = 0;

		// UNSPECIFIED ignores the zero sizes, so the card measures to whatever size its own layout
		// asks for; measure and layout must both run before the drawing cache is built, since a
		// view never laid out has zero width and height and nothing to draw.
		int width = View.MeasureSpec.makeMeasureSpec(sizeWidth, View.MeasureSpec.UNSPECIFIED);
		int height = View.MeasureSpec.makeMeasureSpec(sizeHeight, View.MeasureSpec.UNSPECIFIED);
		// 强制spec测量
		allView.measure(width, height);
		// 将视图放置到测量得到的范围
		allView.layout(0, 0, allView.getMeasuredWidth(), allView.getMeasuredHeight());
		allView.buildDrawingCache();

		return allView.getDrawingCache();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_qr_code;
	}

	@Override
	protected int getTitleBarId() {
		return R.id.invite_friends;
	}
}
