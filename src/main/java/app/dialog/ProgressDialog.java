package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.MonetizeUtils;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;

import app.signature.ObjectKey;
import app.signature.SaltedKey;

import java.util.UUID;

import sun.moon.coloring.book.painting.R;

/**
 * Non-cancelable loading dialog; reports onCancel whenever it is dismissed before finished is set.
 */
public final class ProgressDialog extends Dialog
{
	public int countdown = 5; //倒计时显示的数字
	public CountDownTimer timer; //倒计时控件
	public ProgressCallback callback;
	public final Activity activity;
	public ImageView gifView;
	public boolean finished = false;

	public interface ProgressCallback
	{
		void onComplete();
		void onFailure();

		void onCancel();
	}

	public ProgressDialog(Activity context)
	{
		super(context, R.style.pop_dialog_screen);
		activity = context;
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_progressing);
		// Back and outside taps cannot close it; only code calling dismiss() does.
		setCancelable(false);
		gifView = (ImageView)findViewById(R.id.loading_gif);
	}

	@Override
	public void dismiss()
	{
		// Cancelling first stops further ticks and onFinish from calling back into a dismissing
		// dialog.
		if (timer != null)
		{
			timer.cancel();
		}
		// Success paths must set finished before dismissing, or onCancel fires as well.
		if (callback != null && !finished)
		{
			callback.onCancel();
		}
		super.dismiss();
	}

	@Override
	public void show()
	{
		// onCreate runs during the first show, so gifView is set only after super.show(); the load
		// below must follow it.
		super.show();
		com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.c(activity).e(activity);
		Integer resourceId = R.drawable.ic_cover_loading2;
		com.bumptech.glide.k_2 requestBuilder = new com.bumptech.glide.k_2<>(requestManager.b, requestManager,
				Drawable.class, requestManager.c);
		com.bumptech.glide.k_2 loadBuilder = requestBuilder.B(resourceId);
		Context context = requestBuilder.C;
		// signature key: app version code, cached per package name
		String packageName = context.getPackageName();
		// Keys are cached by package name in g4.b_2.a, so later shows reuse the stored key without
		// another package lookup.
		l3.f_2 versionKey = (l3.f_2)g4.b_2.a.get(packageName);
		if (versionKey == null)
		{
			PackageInfo packageInfo;
			try
			{
				packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				Log.e("AppVersionSignature",
						MonetizeUtils.newBuilder("Cannot resolve info for").append(context.getPackageName())
								.toString(), e);
				packageInfo = null;
			}
			// If the package lookup fails, a random UUID is used as the version; once cached it
			// stays for later shows.
			String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
			ObjectKey newKey = new ObjectKey(version);
			// putIfAbsent keeps whichever key was stored first if two shows race; the losing
			// newKey is discarded.
			versionKey = (l3.f_2)g4.b_2.a.putIfAbsent(packageName, newKey);
			if (versionKey == null)
			{
				versionKey = newKey;
			}
		}
		// 0x30 is Configuration.UI_MODE_NIGHT_MASK; salting with it gives day and night separate
		// cache keys, e.g. 0x10 versus 0x20.
		int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
		SaltedKey signature = new SaltedKey(nightMode, versionKey);
		loadBuilder.w((d4.f_2)new d4.f_2().p(signature)).z(gifView);
	}

}
