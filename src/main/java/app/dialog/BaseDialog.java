/*
 * Abstract base for dialogs drawn with the pop_dialog_screen style; it keeps the constructing
 * context for subclasses and declares two callback interfaces, one for a plain action and one for
 * a selected index.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import sun.moon.coloring.book.painting.R;

public abstract class BaseDialog extends Dialog
{
	public final Context context;

	public interface ActionCallback
	{
		void onAction();
	}

	public interface IndexCallback
	{
		void onIndexSelected(int index);
	}

	public BaseDialog(@NonNull Context context)
	{
		super(context, R.style.pop_dialog_screen);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
