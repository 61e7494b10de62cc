/*
 * Plays a hint animation inside the owning StoreDialog, then refreshes its hint count. run picks
 * an asset bitmap by hintState, hands it to the Lottie view, adds the view to the paint_add_hint
 * layout and plays it. When the animation ends, the layout is emptied and hidden, tv_Hint shows
 * the value from ObjectBoxUtils.updateHint, and the view drops its image, delegate and listeners.
 * Without that layout, the text is updated at once and nothing plays.
 */
package app.dialog;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.EventLogger;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import sun.moon.coloring.book.painting.R;

public final class LottieHintLoader implements Runnable
{
	public final StoreDialog owner; public final int hintState, hintMode;
	public final LottieAnimationView animationView;
	public LottieHintLoader(StoreDialog dialog, LottieAnimationView animationView)
	{
		owner = dialog;
		// hintState is fixed at 2 here, so run always loads images/p2.png; hintMode 1 turns on the
		// tv_Hint update.
		hintState = 2;
		this.animationView = animationView;
		hintMode = 1;
	}

	@Override
	public void run()
	{
		try
		{
			final Bitmap template;
			if(hintState==1)
			{
				template = EventLogger.loadAssetBitmap(owner.activity, "images/p1.png");
			} else if(hintState==2){
				template = EventLogger.loadAssetBitmap(owner.activity, "images/p2.png");
			} else if(hintState==3){
				template = EventLogger.loadAssetBitmap(owner.activity, "images/p3.png");
			} else template = EventLogger.loadAssetBitmap(owner.activity, "images/p6.png");

			final LinearLayout hintLayout;
			// Every image asset the animation asks for is answered with the same template bitmap.
			animationView.setImageAssetDelegate(asset -> template);
			hintLayout = (LinearLayout)owner.findViewById(R.id.paint_add_hint);
			animationView.addAnimatorListener(new Animator.AnimatorListener()
			{
				@Override
				public void onAnimationStart(Animator animation)
				{

				}

				@Override
				public void onAnimationEnd(Animator animator)
				{
					try
					{
						if (hintLayout != null)
						{
							hintLayout.removeAllViews();
							hintLayout.setVisibility(View.GONE);
						}
						if (hintMode == 1)
						{
							((TextView)owner.findViewById(R.id.tv_Hint)).setText(String
									.valueOf(ObjectBoxUtils.updateHint(hintState)));
						}
						// Clearing the drawable and the delegate drops the references to the
						// template bitmap once the hint is done.
						animationView.setImageDrawable(null);
						animationView.setImageAssetDelegate(null);
						animationView.removeAllAnimatorListeners(); //移除动画监听
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				@Override
				public void onAnimationCancel(Animator animation)
				{

				}

				@Override
				public void onAnimationRepeat(Animator animation)
				{

				}
			});
			if (hintLayout != null)
			{
				hintLayout.setVisibility(View.VISIBLE);
				hintLayout.addView(animationView);
				animationView.playAnimation();
			}
			else
			{
				if (hintMode == 1)
				{
					((TextView)owner.findViewById(R.id.tv_Hint))
							.setText(String.valueOf(ObjectBoxUtils.updateHint(hintState)));
				}
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}


}
