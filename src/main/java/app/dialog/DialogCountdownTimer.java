/*
 * Drives a ProgressDialog's countdown: each second it shows and decrements the dialog's counter
 * and completes early once a reward for targetText is loaded; at the end it reports success or
 * failure, then dismisses the dialog.
 */
package app.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ads.AdManager;

public final class DialogCountdownTimer extends CountDownTimer
{
	public final ProgressDialog dialog;
	public final TextView countdownText;
	public final String targetText;
	public DialogCountdownTimer(ProgressDialog progressDialog, long millisInFuture, TextView countdownText, String targetText)
	{
		super(millisInFuture, 1000L);
		this.dialog = progressDialog;
		this.countdownText = countdownText;
		this.targetText = targetText;
	}

	@Override
	public void onFinish()
	{
		//倒计时结束
		if (dialog.callback != null)
			if (AdManager.isRewardLoaded(targetText))
			{
				// Set before onComplete so ProgressDialog.dismiss does not also report a cancel;
				// on the failure path finished stays false, so onCancel follows onFailure.
				dialog.finished = true;
				dialog.callback.onComplete();
			}
			else
				dialog.callback.onFailure();
		dialog.dismiss();
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		//更新字符串
		final int count = dialog.countdown;
		if (count != 0)
		{
			countdownText.setText(String.valueOf(count));
			dialog.countdown--;
		}

		if (dialog.callback != null && AdManager.isRewardLoaded(targetText))
		{
			dialog.finished = true;
			dialog.callback.onComplete();
			dialog.dismiss();
		}
	}
}
