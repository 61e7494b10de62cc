/*
 * Receives work spec ids once all their constraints are met, and ids for which a constraint
 * stopped being met.
 */
package app.work.constraints;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public interface ConstraintsCallback
{
	void onAllConstraintsMet(@NonNull ArrayList<String> workSpecIds);

	void onAllConstraintsNotMet(@NonNull List<String> workSpecIds);
}
