/*
 * Shows the app's dialogs: one shared spinner progress dialog kept in a static field, alert
 * dialogs with one or two buttons, two fixed-layout error popups sized from the screen, and a
 * titled pick list. In the alert dialogs the positive button is tinted blue once the dialog is
 * shown. The progress display methods create a dialog only while the shared field is null. The
 * field is cleared by cancelProgressDialog or by the cancellable variant's dismiss listener, so
 * each display must be followed by one of these before another progress dialog can appear. Private
 * Activity checks decide whether the two-button alert is shown.
 */
package com.torrora.activecash.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;

public class DialogUtils
{
	/**
	 * The single progress dialog the display methods may create; while it is non-null, further
	 * display calls do nothing, and it keeps the Context it was built with until it is cleared.
	 */
	public static ProgressDialog mProgressDialog;

	/*----------------------------------------------------------------------------------------------------------------*/

    public static void cancelProgressDialog()
	{
		// Dismisses and cancels the shared dialog, then nulls the field so the next display call
		// can build a new one; a null field makes this a no-op, and any exception is printed and
		// swallowed.
		try
		{
			if (mProgressDialog != null)
			{
				mProgressDialog.dismiss();
				mProgressDialog.cancel();
				mProgressDialog = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/*----------------------------------------------------------------------------------------------------------------*/

	public static void dialogBoxWithButtons(final Context context, final String title, final String message, final String positiveButton,
											final String negativeButton, boolean cancelable, final DialogInterface.OnClickListener positiveListener,
											final DialogInterface.OnClickListener negativeListener)
	{
		// Either listener may be null, in which case that button only closes the dialog, as
		// AlertDialog buttons do by default.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title)
				.setMessage(message)
				.setCancelable(cancelable)
				.setPositiveButton(positiveButton, positiveListener)
				.setNegativeButton(negativeButton, negativeListener);
				final AlertDialog alertDialog = builder.create();
		// The positive button exists only after the dialog is shown, so its text colour is set in
		// the show listener rather than right after create().
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener()
		{
			@Override
			public void onShow(DialogInterface dialog)
			{
				alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.blue));
			}
		});
		// Showing Alert Message
		if (isNotActivity(context) || ifActivityIsFinished(context))
		{
			// Shown only when the context is not an Activity, or is an Activity that is neither
			// finishing nor destroyed; otherwise the dialog is built and then dropped unshown.
			alertDialog.show();
		}
	}

	/*----------------------------------------------------------------------------------------------------------------*/

	public static void dialogBoxWithOneButton(final Context context, final String title, final String message, final String positiveButton,
											  boolean cancelable, final DialogInterface.OnClickListener positiveListener)
	{
		// Built the same way as the two-button alert but with only a positive button, and shown
		// without any Activity state check.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title)
				.setMessage(message)
				.setCancelable(cancelable)
				.setPositiveButton(positiveButton, positiveListener);
		final AlertDialog alertDialog = builder.create();
		alertDialog.setOnShowListener(dialog ->
		{
			alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.blue));
		});
		alertDialog.show();
	}

	/*----------------------------------------------------------------------------------------------------------------*/

	public static void displayCancellableProgressDialog(Context context, String message, Boolean isCancellable, DialogInterface.OnDismissListener onDismissListener)
	{
		// A call made while a dialog is already held is ignored, including its message and
		// listener; a null context also shows nothing.
		if (mProgressDialog == null && context != null)
		{
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setMessage(message);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.show();
			mProgressDialog.setCanceledOnTouchOutside(false);
			// Cancel settings are applied after show(); isCancellable is a Boolean, so passing
			// null throws NullPointerException when it is unboxed here.
			mProgressDialog.setCancelable(isCancellable);
			mProgressDialog.setOnDismissListener(dialog ->
			{
				// The field is cleared only if it still refers to this dialog, so a newer dialog
				// stored after this one is not wiped; the caller's listener, if any, runs
				// afterwards.
				if (mProgressDialog == dialog)
				{
					mProgressDialog = null;
				}
				if (onDismissListener != null)
				{
					onDismissListener.onDismiss(dialog);
				}
			});
		}
	}

	/**
	 * This variant cannot be dismissed with back or an outside touch and has no dismiss listener,
	 * so within this class only cancelProgressDialog removes it and frees the field.
	 */
	public static void displayProgressDialog(Context context, String message)
	{

		if (mProgressDialog == null && context != null)
		{
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setMessage(message);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.show();
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setCancelable(false);
		}
	}

	/*----------------------------------------------------------------------------------------------------------------*/

	private static boolean ifActivityIsFinished(Context context)
	{
		// True only for a live Activity, meaning one that is not finishing and not destroyed; the
		// && short-circuit makes sure the casts run only after the instanceof test passes.
		return isActivity(context) && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
	}

	/*----------------------------------------------------------------------------------------------------------------*/

	private static boolean isActivity(Context context)
	{
		return context instanceof Activity;
	}

	/*----------------------------------------------------------------------------------------------------------------*/

	private static boolean isNotActivity(Context context)
	{
		// Lets a non-Activity Context pass the show check in dialogBoxWithButtons, since it has no
		// lifecycle to test.
		return !isActivity(context);
	}

	/*----------------------------------------------------------------------------------------------------------------*/

	public static void openBankEligibiltyError(Context context)
	{
		// Title-less popup with the bank error layout; requestFeature must run before
		// setContentView or the window throws, and both an outside touch and the cancel icon
		// dismiss it.
		int width;
		int height;
		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.bank_error_popup_layout);
		dialog.setCanceledOnTouchOutside(true);

		ImageView cancel = dialog.findViewById(R.id.cancel_icon);

		InstrumentationCallbacks.setOnClickListenerCalled(cancel, new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
			}
		});

		//Get screen dimension
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// The window is set to 80% of the display width and 35% of its height, truncated to int; a
		// 1080 by 2000 display gives 864 by 700.
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = (int) (size.x * 0.8);
		height = (int) (size.y * 0.35);
		dialog.getWindow().setLayout(width, height);
		dialog.show();
	}

	/*----------------------------------------------------------------------------------------------------------------*/

	public static void openMaxAmountError(Context context,int maxAmount)
	{
		// Same popup pattern as the bank error, with the max amount layout and a text line showing
		// the limit.
		int width;
		int height;
		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.max_amount_popup_layout);
		dialog.setCanceledOnTouchOutside(true);

		TextView maxAmountView = dialog.findViewById(R.id.max_allowed_amount);
		ImageView cancel = dialog.findViewById(R.id.cancel_icon);

		InstrumentationCallbacks.setOnClickListenerCalled(cancel, new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
			}
		});

		// For maxAmount 5000 this reads MAXIMUM AMOUNT:, then the rupee symbol resource, a space
		// and 5000.
		maxAmountView.setText("MAXIMUM AMOUNT: " + context.getString(R.string.rupee_symbol) + " " + maxAmount);
		//Get screen dimension
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = (int) (size.x * 0.8);
		// 42% of the display height, so a 2000-pixel-tall display gives 840, taller than the bank
		// popup's 700.
		height = (int) (size.y * 0.42);
		dialog.getWindow().setLayout(width, height);
		dialog.show();
	}

	/*----------------------------------------------------------------------------------------------------------------*/

	public static void showSelectOptionList(Context context,String title,String[] strings,DialogInterface.OnClickListener onClickListener)
	{
		// Each string becomes one row; the listener receives the tapped row's index into strings,
		// and tapping a row closes the dialog.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,strings);
		builder.setAdapter(adapter, onClickListener);
		builder.show();
	}
}
