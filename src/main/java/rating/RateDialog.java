/*
 * Shows a title-less dialog with an icon and five answer views. All five share one click handler,
 * which maps the clicked view's id to the matching RateDialogListener method. The caller supplies
 * the listener and the icon resource; the dialog itself only routes the clicks.
 */
package rating;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.blogspot.cydelia.volume.R;

/**
 * Asks how the user likes the app. A click on an answer dismisses the dialog and calls that
 * answer's callback.
 */
public class RateDialog extends Dialog implements View.OnClickListener {

    private final RateDialogListener listener;

    public RateDialog(Context context, RateDialogListener listener, int iconResId) {
        super(context);
        this.listener = listener;
        // Must come before setContentView, because Android rejects a window feature requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        ((ImageView) findViewById(R.id.ivRateIcon)).setImageResource(iconResId);
        // These five registrations are the only views that reach onClick, so each answer needs
        // both a line here and a case below.
        findViewById(R.id.tvRateOk).setOnClickListener(this);
        findViewById(R.id.tvRateALittle).setOnClickListener(this);
        findViewById(R.id.tvRateNotYet).setOnClickListener(this);
        findViewById(R.id.tvRatePlayStore).setOnClickListener(this);
        findViewById(R.id.tvRateFeedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismisses before the callback, so the dialog is already closed when the listener opens
        // the store, the mail app or another screen.
        dismiss();
        switch (view.getId()) {
            case R.id.tvRateOk:
                listener.onOkClicked();
                break;
            case R.id.tvRateALittle:
                listener.onALittleClicked();
                break;
            case R.id.tvRateNotYet:
                listener.onNotYetClicked();
                break;
            case R.id.tvRatePlayStore:
                listener.onOpenPlayStoreClicked();
                break;
            case R.id.tvRateFeedback:
                listener.onSendFeedbackClicked();
                break;
        }
    }
}
