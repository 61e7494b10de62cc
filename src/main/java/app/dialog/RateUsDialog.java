/*
 * Rating dialog with five star images, a close button and a submit button. Star taps set the
 * rating and redraw the stars. Close and submit queue a dismissal on DismissHandler 200 ms later,
 * and submit at five stars also opens the app's store page. onCreate builds the handler and a
 * looping pulse on the fifth star, and dismiss tears both down, so clicks and dismiss rely on
 * onCreate having run. Launcher.clickCount grows on each star or close tap and on each dismissal.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import util.PrefsUtils;

import com.calvofen.jesus.Launcher;

import java.util.HashMap;
import java.util.Iterator;

import sun.moon.coloring.book.painting.R;

public final class RateUsDialog extends Dialog implements View.OnClickListener
{
	public ImageView star1, star2, star3, star4, star5; //星级单选框
	public ImageView closeButton; //关闭评分窗口
	public Button submitButton;
	/**
	 * Maps star numbers 1 to 5 to their image views; it is filled in onCreate and read by
	 * setRating.
	 */
	public final HashMap starViews = new HashMap(); //单选框集合
	public int rating = 5; //星级评分等级
	public DismissHandler handler;
	public AnimatorSet starAnimation;
	public final Activity activity;
	public RateUsDialog(Activity activity)
	{
		super(activity, R.style.pop_dialog_screen);
		this.activity = activity;
	}

	public Intent buildMarketIntent(String baseUrl)
	{
		Uri uri = Uri.parse(String.format("%s?id=%s", baseUrl, activity.getPackageName()));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT );
		return intent;
	}
	/**
	 * Stars numbered up to the rating are shown on and the rest off, e.g. rating 3 lights stars 1
	 * to 3; every call also stores 1 under sp:rate:us.
	 */
	public void setRating(int rating)
	{
		this.rating = rating;
		Iterator i = starViews.keySet().iterator();
		while (i.hasNext())
		{
			Integer star_number = (Integer)i.next();
			if (star_number <= rating)
			{
				((ImageView)starViews.get(star_number)).setImageResource(R.drawable.ic_star_on);
			}
			else
			{
				((ImageView)starViews.get(star_number)).setImageResource(R.drawable.ic_star_off);
			}
		}
		PrefsUtils.putString(activity, "sp:rate:us", "1");
	}

	@Override
	public void dismiss()
	{
		// Pending messages are removed, so neither the close delay nor the resend chain runs after
		// dismissal; handler is null afterwards. The endless star animation stops.
		super.dismiss();
		if (starAnimation != null) starAnimation.cancel();
		Launcher.clickCount++;
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}

	@Override
	public void onClick(View v)
	{
		final int id = v.getId();
		if (id == R.id.star_star1)
		{
			Launcher.clickCount++;
			setRating(1);
		}
		else if (id == R.id.star_star2)
		{
			Launcher.clickCount++;
			setRating(2);
		}
		else if (id == R.id.star_star3)
		{
			Launcher.clickCount++;
			setRating(3);
		}
		else if (id == R.id.star_star4)
		{
			Launcher.clickCount++;
			setRating(4);
		}
		else if (id == R.id.star_star5)
		{
			Launcher.clickCount++;
			setRating(5);
		}
		else if (id == R.id.close) //关闭窗口
		{
			Launcher.clickCount++;
			handler.sendEmptyMessageDelayed(0, 200);
		}
		else if (id == R.id.btn_submit)
		{
			// Below five stars the user only gets a thank-you toast; every submit path schedules
			// the same delayed dismissal.
			if (rating < 5)
			{
				Toast.makeText(activity, R.string.thanks_to_user, Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessageDelayed(0, 200);
			}
			else
			{
				//进入商店评论界面
				handler.sendEmptyMessageDelayed(0, 200);
				// The Play Store package is tried first; if no activity handles that intent, the
				// same listing opens through the https URL instead.
				try
				{
					Intent intent = buildMarketIntent("market://details");
					intent.setPackage("com.android.vending");
					activity.startActivity(intent);
				}
				catch (ActivityNotFoundException ex)
				{
					Intent intent = buildMarketIntent("https://play.google.com/store/apps/details");
					activity.startActivity(intent);
				}

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rate_us_dialog);
		setCancelable(true);
		star1 = (ImageView)findViewById(R.id.star_star1);
		star2 = (ImageView)findViewById(R.id.star_star2);
		star3 = (ImageView)findViewById(R.id.star_star3);
		star4 = (ImageView)findViewById(R.id.star_star4);
		star5 = (ImageView)findViewById(R.id.star_star5);
		TextView textView = (TextView)findViewById(R.id.tv_name);
		textView.setText(R.string.app_name);
		starViews.put(1, star1);
		starViews.put(2, star2);
		starViews.put(3, star3);
		starViews.put(4, star4);
		starViews.put(5, star5);
		closeButton = (ImageView)findViewById(R.id.close);
		submitButton = (Button)findViewById(R.id.btn_submit);
		handler = new DismissHandler();
		// A message with what 1 and arg1 1 starts the chain handled in DismissHandler one second
		// after creation.
		Message message = Message.obtain();
		message.what = 1;
		message.arg1 = 1;
		handler.sendMessageDelayed(message, 1000);
		star1.setOnClickListener(this);
		star2.setOnClickListener(this);
		star3.setOnClickListener(this);
		star4.setOnClickListener(this);
		star5.setOnClickListener(this);
		closeButton.setOnClickListener(this);  //关闭窗口
		submitButton.setOnClickListener(this);
		AnimatorSet animatorSet = new AnimatorSet(); //组合动画

		// Eighteen keyframes over 2000 ms: the star grows to 1.2 three times in the first half of
		// each cycle, then rests at normal size, and the cycle repeats until dismiss cancels it.
		ValueAnimator  scaleX = ObjectAnimator.ofFloat(star5,"scaleX",1f,1.2f,1f,1f,1.2f
				,1f,1f,1.2f,1f,1f,1f,1f,1f,1f,1f,1f,1f,1f);

		ValueAnimator scaleY = ObjectAnimator.ofFloat(star5,"scaleY",1f,1.2f,1f,1f,1.2f
				,1f,1f,1.2f,1f,1f,1f,1f,1f,1f,1f,1f,1f,1f);

		scaleX.setRepeatCount(ObjectAnimator.INFINITE);  //设置动画重复次数

		scaleY.setRepeatCount(ObjectAnimator.INFINITE);  //设置动画重复次数
		animatorSet.setDuration(2000).play(scaleX).with(scaleY); //两个动画同时开始

		animatorSet.start(); //开始播放动画
		starAnimation = animatorSet;
	}

    /**
     * Runs on the looper of the thread that creates it in onCreate; what 0 dismisses the dialog
     * and what 1 drives the resend chain.
     */
    public final class DismissHandler extends Handler
    {
		@Override
		public void handleMessage(@NonNull Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 0: //解散窗口
					dismiss(); //解散窗口
					break;
				case 1: //每300毫秒重发一次，最多到arg1超过5
					// Traced from arg1 1: the resends carry 2 through 6, and the message with 6
					// stops the chain, so five resends end about 2.5 s after onCreate.
					if (msg.arg1 > 5)
					{
						removeMessages(1);
					}
					else
					{
						Message animateMessage = Message.obtain();
						animateMessage.what = 1;
						animateMessage.arg1 = msg.arg1 + 1;
						handler.sendMessageDelayed(animateMessage, 300);
					}
					break;
			}
		}
	}
}
