package app.work.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b2.m_2;

import h2.e_2;
import h2.f_2;
import h2.g_2;
import h2.h_2;

import java.util.Collection;

public final class WorkConstraintsTracker implements h2.c_2.a_2
{
	public static final String TAG = m_2.e("WorkConstraintsTracker");

	@Nullable
	public final ConstraintsCallback callback;
	public final h2.c_2<?>[] trackers;
	public final Object lock;

	public WorkConstraintsTracker(@NonNull Context context, @NonNull n2.a_2 taskExecutor, @Nullable ConstraintsCallback callback)
	{
		// Trackers get the application context, so they never keep the caller's possibly
		// shorter-lived context.
		final Context appContext = context.getApplicationContext();
		this.callback = callback;
		trackers = new h2.c_2[]{
				new h2.a_2(appContext, taskExecutor),
				new h2.b_2(appContext, taskExecutor),
				new h_2(appContext, taskExecutor),
				new h2.d_2(appContext, taskExecutor),
				new g_2(appContext, taskExecutor),
				new f_2(appContext, taskExecutor),
				new e_2(appContext, taskExecutor)
		};
		lock = new Object();
	}

	/**
	 * Work is ineligible as soon as one tracker has a non-null b, c(b) holds, and its a contains
	 * the id; with no such tracker it is eligible.
	 */
	public boolean isWorkEligible(@NonNull String workSpecId)
	{
		synchronized (lock)
		{
			for (h2.c_2 tracker : trackers)
			{
				final Object constraintValue = tracker.b;
				final boolean isConstrained = constraintValue != null
						&& tracker.c(constraintValue)
						&& tracker.a.contains(workSpecId);
				if (isConstrained)
				{
					m_2.c().a(TAG, String.format("Work %s constrained by %s", workSpecId, tracker.getClass().getSimpleName()));
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Three passes under lock: every tracker is detached from this listener before any gets the
	 * new specs, and reattached only after all have them.
	 */
	public void replaceWorkSpecs(@NonNull Collection workSpecs)
	{
		synchronized (lock)
		{
			for (h2.c_2 tracker : trackers)
			{
				if (tracker.d != null)
				{
					tracker.d = null;
					tracker.e(null, tracker.b);
				}
			}
			for (h2.c_2<?> tracker : trackers)
			{
				tracker.d(workSpecs);
			}
			for (h2.c_2 tracker : trackers)
			{
				if (tracker.d != this)
				{
					tracker.d = this;
					tracker.e(this, tracker.b);
				}
			}
		}
	}

	/**
	 * Only trackers whose a is non-empty are cleared and unregistered; empty ones are left as they
	 * are.
	 */
	public void reset()
	{
		synchronized (lock)
		{
			for (h2.c_2 tracker : trackers)
			{
				if (!tracker.a.isEmpty())
				{
					tracker.a.clear();
					i2.d_2 tracker1 = tracker.c;
					// Locks are taken as lock, then tracker1.c; other code holding both must use
					// the same order.
					synchronized (tracker1.c)
					{
						// tracker1.d() runs only when removing this tracker leaves tracker1's d
						// empty.
						if (tracker1.d.remove(tracker) && tracker1.d.isEmpty())
						{
							tracker1.d();
						}
					}
				}
			}
		}
	}
}
