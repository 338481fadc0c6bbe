/*
 * Keeps at most one loading dialog in a static field. Each showLoading dismisses the previous
 * dialog, builds a non-cancelable one and returns it for the caller to show.
 */
package cn.eldarex.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.baguaizhoukang.R;

public class LoadingDialog {
	private static Dialog dialog = null;

	public static Dialog showLoading(Context context, String msg) {
		dismissLoading();
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_progressbar, null);
		TextView progress_content = (TextView) v.findViewById(R.id.tv_dialog_progress_content);
		if (TextUtils.isEmpty(msg)) {
			progress_content.setText("正在加载...");
		} else {
			// A message "Saving" is shown as "Saving..."; an empty or null message gives the
			// default text.
			progress_content.setText(msg + "...");
		}

		dialog = new Dialog(context, R.style.progress_dialog);
		dialog.setContentView(v);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		// Once dismissed, the dialog and its activity are let go.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dismissed) {
				// The identity check keeps an older dialog that is dismissed later from clearing a
				// newer one.
				if (dialog == dismissed) {
					dialog = null;
				}
			}
		});
		return dialog;
	}

	private static void dismissLoading() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
