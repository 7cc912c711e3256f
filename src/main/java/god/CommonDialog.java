/*
 * Builds a dialog from the dialog_common layout, lets the caller set its title, text and both
 * button labels, and forwards taps on confirm and cancel to a single listener.
 */
package god;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ido.cleaner.R;

/** A dialog with a title, a text and a confirm and a cancel button. */
public class CommonDialog extends Dialog {
    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView btnConfirm;
    private final TextView btnCancel;
    /**
     * May be null or set after construction; the click handlers read it at tap time, so a tap with
     * no listener does nothing.
     */
    private OnDialogClickListener listener;

    public CommonDialog(Context context) {
        super(context);
        // The layout must be set before the findViewById calls, which search it.
        setContentView(R.layout.dialog_common);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnCancel = findViewById(R.id.btn_cancel);
        // Neither button dismisses the dialog here; that is left to the listener.
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        btnCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setContentText(String text) {
        tvContent.setText(text);
    }

    public void setConfirmText(String text) {
        btnConfirm.setText(text);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setDialogListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
