package com.dordetor.library.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.dordetor.library.R;

/**
 * Wraps one AlertDialog built in the constructor. Title, message, icon, buttons and cancelability
 * are fixed then, while the callback, the tag and the button colors are read later.
 */
public class AlertView {
	public enum AlertType {
		SUCCESS,
		WARNING,
		ERROR,
		NOTIFICATION,
		QUESTION,
		NO_ICON_ALERT
	}
	
	public interface AlertViewListener {
		void onAlertDialogOKClick(int requestCode, DialogInterface dialog, Object tag);
	}
	
	public interface AlertViewCancelListener {
		void onAlertDialogCancelClick(int requestCode, DialogInterface dialog, Object tag);
	}
	
	public interface AlertViewNeutralListener {
		void onAlertDialogNeutralClick(int requestCode, DialogInterface dialog, Object tag);
	}
	
	/**
	 * Sentinel for "keep the theme color". Because -1 is also Color.WHITE, passing white to a
	 * color setter leaves the button unchanged.
	 */
	private final int defaultColor = -1;
	
	/**
	 * Read only by makeAlertDialogBuilder during construction, so later changes do not reach the
	 * dialog already built.
	 */
	private boolean isCancelable = false;
	
	private int mNegativeColor = defaultColor;
	private int mNeutralColor  = defaultColor;
	private int mPositiveColor = defaultColor;
	
	/** The object that implements the AlertDialog callback method */
	private Object mCallBackClass;
	
	/** The alert dialog that should be hopefully shown to the end user */
	private AlertDialog mAlertDialog;
	
	/** This object will be returned back upon the onClick event */
	private Object mTag;
	
	
	/**
	 * Creates an instance of an AlertView. This AlertView will be having only a positive button with
	 * <i>"Okay"</i> text.
	 * @param context The context
	 * @param title The title of the AlertDialog
	 * @param message The message for this alert dialog
	 * @param type The type of alert dialog to be shown to the user
	 */
	public AlertView(Context context, String title, String message, AlertType type, final int requestCode) {
		// The callback and tag are looked up when the button is clicked, so setCallBack and setTag
		// may be called after construction.
		AlertDialog.Builder builder = makeAlertDialogBuilder(context, title, message, type);
		
		builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface anyObject, int which) {
				// Only an AlertViewListener gets the call; any other object gets nothing, and
				// exceptions thrown by the callback are swallowed.
				if(!(getCallBackClass() == null || getCallBackClass().equals(null))) {
					try {
						if(getCallBackClass() instanceof AlertViewListener) {
							AlertViewListener listener = (AlertViewListener) getCallBackClass();
							listener.onAlertDialogOKClick(requestCode, anyObject, getTag());
						}
					} catch(Exception e) {
						
					}
				}
			}
		});
		
		// Create an alert dialog
		mAlertDialog = builder.create();
	}
	
	/**
	 * Create an instance of an AlertView using a builder. This AlertView has a positive and a negative button
	 * @param context The context that should be used to create a builder
	 * @param title The title of the AlertDialog
	 * @param message The message for the AlertDialog
	 * @param type The type of alert to be shown
	 * @param positiveButtonText Text for a positive action
	 * @param negativeButtonText Text for a negative action
	 */
	public AlertView(Context context, String title, String message, AlertType type, String positiveButtonText, String negativeButtonText, int requestCode) {
		String _positiveButtonText = positiveButtonText;
		// Null or empty text falls back to "OK"; the negative text is passed through as given.
		if(_positiveButtonText == null || _positiveButtonText.equals(""))
			_positiveButtonText = "OK";
		
		// An onclick listener should implement a method to be used when the end user performs an action.
		// If that class does not implement this method, then whenever a button is pressed on the alert builder
		// there will be no callback.
		
		// The class should also be used to handle any exceptions raised whenever it does not implement callback
		// to avoid crashes
		AlertDialog.Builder builder = makeAlertDialogBuilder(context, title, message, type);
		// mTag is passed here before setTag can run; the click handlers read getTag() at click
		// time instead.
		builder.setPositiveButton(_positiveButtonText, new OnPositiveButtonClickListener(requestCode, mTag)).
				  setNegativeButton(negativeButtonText, new OnNegativeButtonClickListener(requestCode, mTag));
		
		mAlertDialog = builder.create();
	}
	
	/**
	 * Create an instance of an AlertView using a builder. This AlertView has three configurable buttons
	 * @param context The context that should be used to create a builder
	 * @param title The title of the AlertDialog
	 * @param message The message for the AlertDialog
	 * @param type The type of alert to be shown
	 * @param positiveButtonText Text for a positive action
	 * @param negativeButtonText Text for a negative action
	 * @param neutralButtonText Text for a neutral action
	 */
	public AlertView(Context context, String title, String message, AlertType type, String positiveButtonText, String negativeButtonText, String neutralButtonText, int requestCode) {
		// An onclick listener should implement a method to be used when the end user performs an action.
		// If that class does not implement this method, then whenever a button is pressed on the alert builder
		// there will be no callback.
		
		// The class should also be used to handle any exceptions raised whenever it does not implement callback
		// to avoid crashes
		
		AlertDialog.Builder builder = makeAlertDialogBuilder(context, title, message, type);
		builder.setPositiveButton(positiveButtonText, new OnPositiveButtonClickListener(requestCode, mTag)).
				  setNegativeButton(negativeButtonText, new OnNegativeButtonClickListener(requestCode, mTag)).
				  setNeutralButton (neutralButtonText,  new OnNeutralButtonClickListener (requestCode, mTag));
		
		mAlertDialog = builder.create();
	}
	
	/**
	 * This method returns back an AlertDialog builder which is configured with the title, message and other configurations
	 */
	private AlertDialog.Builder makeAlertDialogBuilder(Context context, String title, String message, AlertType type) {
		// Specify the alert icon to display
		int alertIcon;
		
		// ERROR and WARNING share one icon; QUESTION, a null type and any unlisted value get the
		// success icon.
		if(type == AlertType.SUCCESS)
			alertIcon = R.drawable.ic_alert_success;
		else if(type == AlertType.ERROR || type == AlertType.WARNING)
			alertIcon = R.drawable.ic_alert_warning;
		else if(type == AlertType.NOTIFICATION)
			alertIcon = R.drawable.ic_alert_info;
		else if(type == AlertType.NO_ICON_ALERT)
			alertIcon = -1;
		else
			alertIcon = R.drawable.ic_alert_success;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(isCancelable);
		
		// -1 marks NO_ICON_ALERT; setIcon is skipped, so the dialog shows no icon.
		if(alertIcon != -1)
			builder.setIcon(alertIcon);
		
		return builder;
	}
	
	/**
	 * Checked with instanceof on every click; an object implementing no listener interface
	 * receives no calls.
	 */
	public void setCallBack(Object callBack) {
		mCallBackClass = callBack;
	}
	
	/**
	 * false puts back the sentinel, which restores the theme color.
	 */
	public void setGreyNegativeButton(boolean isGrey) {
		if(isGrey)
			setNegativeButtonColor(Color.GRAY);
		else
			setNegativeButtonColor(defaultColor);
	}
	
	public void setIsCancelable(boolean isCancelable) {
		this.isCancelable = isCancelable;
	}
	
	public void setNegativeButtonColor(int color) {
		mNegativeColor = color;
	}
	
	public void setTag(Object tag) {
		mTag = tag;
	}
	
	public void show() {
		try {
			// The buttons are created when the dialog is shown, so getButton must come after
			// show(); before it, getButton returns null.
			mAlertDialog.show();
			
			TextView negativeButton = (TextView) mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			TextView positiveButton = (TextView) mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			TextView neutralButton  = (TextView) mAlertDialog.getButton(AlertDialog.BUTTON_NEUTRAL );
			
			// Colors are applied negative, then positive, then neutral. Any exception ends show()
			// silently, after the dialog is already visible.
			if(mNegativeColor != defaultColor)
				negativeButton.setTextColor(mNegativeColor);
			
			if(mPositiveColor != defaultColor)
				positiveButton.setTextColor(mPositiveColor);
			
			if(mNeutralColor  != defaultColor)
				neutralButton .setTextColor(mNeutralColor );
			
		} catch(Exception e) {
			
		}
	}
	
	//****************************************//
	//      Getters used within the class     //
	//****************************************//
	private Object getCallBackClass() {
		return mCallBackClass;
	}
	
	private Object getTag() {
		return mTag;
	}
	
	/**
	 * One configurable alert view listener. This alert view listener contains only a positive button
	 */
	private final class OnPositiveButtonClickListener implements DialogInterface.OnClickListener {
		private Object mTagObj;
		private int mRequestCode;
		
		public OnPositiveButtonClickListener(int requestCode, Object tag) {
			mRequestCode = requestCode;
			mTagObj = tag;
		}
		
		@Override
		public void onClick(DialogInterface anyObject, int which) {	
			if(!(getCallBackClass() == null || getCallBackClass().equals(null))) {
				try {
					if(getCallBackClass() instanceof AlertViewListener) {
						AlertViewListener listener = (AlertViewListener) getCallBackClass();
						listener.onAlertDialogOKClick(mRequestCode, anyObject, getTag());
					}
				} catch (Exception e) {
					
				}
			}
		}
	}
	
	/**
	 * One configurable alert view listener. This alert view listener contains only a negative button
	 */
	private final class OnNegativeButtonClickListener implements DialogInterface.OnClickListener {
		private Object mTagObj;
		private int mRequestCode;
		
		public OnNegativeButtonClickListener(int requestCode, Object tag) {
			mRequestCode = requestCode;
			mTagObj = tag;
		}
		
		@Override
		public void onClick(DialogInterface anyObject, int which) {
			if(!(getCallBackClass() == null || getCallBackClass().equals(null))) {
				try {
					if(getCallBackClass() instanceof AlertViewCancelListener) {
						AlertViewCancelListener listener = (AlertViewCancelListener) getCallBackClass();
						listener.onAlertDialogCancelClick(mRequestCode, anyObject, getTag());
					}
				} catch (Exception e) {
					
				}
			}
		}
	}
	
	/**
	 * One configurable alert view listener. This alert view listener contains only a neutral button
	 */
	private final class OnNeutralButtonClickListener implements DialogInterface.OnClickListener {
		private Object mTagObj;
		private int mRequestCode;
		
		public OnNeutralButtonClickListener(int requestCode, Object tag) {
			mRequestCode = requestCode;
			mTagObj = tag;
		}
		
		@Override
		public void onClick(DialogInterface anyObject, int which) {
			if(!(getCallBackClass() == null || getCallBackClass().equals(null))) {
				try {
					if(getCallBackClass() instanceof AlertViewNeutralListener) {
						AlertViewNeutralListener listener = (AlertViewNeutralListener) getCallBackClass();
						listener.onAlertDialogNeutralClick(mRequestCode, anyObject, getTag());
					}
				} catch (Exception e) {
					
				}
			}
		}
	}

}
