package app.dialog;

import android.os.Handler;

import b5.CancellableTask;

public final class ProgressBarTimer extends CancellableTask
{
	public final LoadingDialog owner;
	public ProgressBarTimer(LoadingDialog dialog, long time)
	{
		// Ticks every 50 ms.
		super(time, 50L);
		owner = dialog;
	}

	@Override
	public void onFinish()
	{
		owner.progressBar.setProgress(owner.maxProgress);
		// The bar stays full for 500 ms before AdLoadingDismisser runs; new Handler() needs a
		// looper on the calling thread.
		new Handler().postDelayed(new AdLoadingDismisser(owner), 500L);
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// Counts up as time passes; with maxProgress 3000 and 1200 ms left, progress is 1800.
		int progress = (int)(owner.maxProgress - millisUntilFinished);
		owner.progressBar.setProgress(progress);
	}

}
