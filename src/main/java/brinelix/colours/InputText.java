/*
 * Shows a non-cancelable Android AlertDialog with a title and a centred text field, built on the
 * UI thread. The caller's listeners are wired to OK and Cancel, and getText reads the field
 * afterwards.
 */
package brinelix.colours;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;

public class InputText {
	private Activity mContext;
	private final String mTitle;
	private EditText editText;
	
	public InputText(String title, Activity activity) {
		mTitle = title;
		mContext = activity;
		}
	  
	public String getText() {
		// editText exists only after the dialog's runnable has run on the UI thread; before that
		// this call throws a NullPointerException.
		return editText.getText().toString();
	}
	
	public void showTextInput(final DialogInterface.OnClickListener PositiveListener, final DialogInterface.OnClickListener NagativeListener) {
		// Dialogs must be built on the UI thread, so the build is posted there from whatever
		// thread calls this.
		mContext.runOnUiThread(() -> {
            final AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            alert.setTitle(mTitle);
            alert.setMessage("");
            // Not cancelable, so only OK or Cancel closes the dialog.
            alert.setCancelable(false);
            // A fresh field is created for each dialog, so getText reads the latest one.
            editText = new EditText(mContext);
            editText.setTextSize(20);
            editText.setText("");
            editText.setGravity(Gravity.CENTER_HORIZONTAL);
            alert.setView(editText);

            alert.setPositiveButton("OK", PositiveListener);

            alert.setNegativeButton("Cancel", NagativeListener).show();
        });
	}
}
