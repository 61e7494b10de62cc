/*
 * Non-cancelable loading dialog whose countdown, timer, callback and finished flag are read and
 * updated by DialogCountdownTimer. dismiss cancels the timer and reports a cancel unless the work
 * finished, and show plays a loading image with Glide.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import sun.moon.coloring.book.painting.R;

public final class ProgressDialog extends Dialog
{
	/**
	 * Starts at 5 and is decremented once per tick by DialogCountdownTimer until it reaches 0.
	 */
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
		// Back presses and outside touches do not close it; only dismiss calls do.
		setCancelable(false);
		gifView = (ImageView)findViewById(R.id.loading_gif);
	}

	@Override
	public void dismiss()
	{
		if (timer != null)
		{
			timer.cancel();
		}
		// finished is set by DialogCountdownTimer before onComplete, so a completed run is not
		// also reported as cancelled.
		if (callback != null && !finished)
		{
			callback.onCancel();
		}
		super.dismiss();
	}

	@Override
	public void show()
	{
		super.show();
		// Glide keys a resource load by app version and night mode itself.
		Glide.with(activity).load(R.drawable.ic_cover_loading2).into(gifView);
	}

}
