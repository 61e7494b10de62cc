package app.work.constraints;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives lists of work spec ids; the first method always gets an ArrayList, the second any List.
 */
public interface ConstraintsCallback
{
	void onAllConstrained(@NonNull ArrayList<String> workSpecijds);

	void onUnconstrained(@NonNull List<String> workSpecijds);
}
