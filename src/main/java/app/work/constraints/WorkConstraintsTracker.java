package app.work.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.work.Logger;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback
{
	public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

	@Nullable
	public final ConstraintsCallback callback;
	public final ConstraintController<?>[] trackers;
	public final Object lock;

	public WorkConstraintsTracker(@NonNull Context context, @NonNull TaskExecutor taskExecutor, @Nullable ConstraintsCallback callback)
	{
		// Trackers get the application context, so they never keep the caller's possibly
		// shorter-lived context.
		final Context appContext = context.getApplicationContext();
		this.callback = callback;
		trackers = new ConstraintController[]{
				new BatteryChargingController(appContext, taskExecutor),
				new BatteryNotLowController(appContext, taskExecutor),
				new StorageNotLowController(appContext, taskExecutor),
				new NetworkConnectedController(appContext, taskExecutor),
				new NetworkUnmeteredController(appContext, taskExecutor),
				new NetworkNotRoamingController(appContext, taskExecutor),
				new NetworkMeteredController(appContext, taskExecutor)
		};
		lock = new Object();
	}

	/**
	 * Work is ineligible as soon as one tracker has a current value, that value breaks the
	 * constraint, and the tracker matches the id; with no such tracker it is eligible.
	 */
	public boolean isWorkEligible(@NonNull String workSpecId)
	{
		synchronized (lock)
		{
			for (ConstraintController<?> tracker : trackers)
			{
				if (tracker.isWorkSpecConstrained(workSpecId))
				{
					Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, tracker.getClass().getSimpleName()));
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
			for (ConstraintController<?> tracker : trackers)
			{
				tracker.setCallback(null);
			}
			for (ConstraintController<?> tracker : trackers)
			{
				tracker.replace(workSpecs);
			}
			for (ConstraintController<?> tracker : trackers)
			{
				tracker.setCallback(this);
			}
		}
	}

	/**
	 * Only trackers that match some work are cleared and stop listening to their constraint
	 * tracker; the others are left as they are.
	 */
	public void reset()
	{
		synchronized (lock)
		{
			for (ConstraintController<?> tracker : trackers)
			{
				tracker.reset();
			}
		}
	}

	/**
	 * A constraint became met for these ids: the callback gets those whose other constraints are
	 * met too.
	 */
	@Override
	public void onConstraintMet(@NonNull List<String> workSpecIds)
	{
		synchronized (lock)
		{
			ArrayList<String> unconstrained = new ArrayList<>();
			for (String workSpecId : workSpecIds)
			{
				if (isWorkEligible(workSpecId))
				{
					unconstrained.add(workSpecId);
				}
			}
			if (callback != null)
			{
				callback.onAllConstraintsMet(unconstrained);
			}
		}
	}

	/**
	 * A constraint stopped being met for these ids.
	 */
	@Override
	public void onConstraintNotMet(@NonNull List<String> workSpecIds)
	{
		synchronized (lock)
		{
			if (callback != null)
			{
				callback.onAllConstraintsNotMet(workSpecIds);
			}
		}
	}
}
