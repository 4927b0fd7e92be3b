package rating;

/**
 * The five answers of the rate dialog.
 */
public interface RateDialogListener {

    void onOkClicked();

    void onALittleClicked();

    void onNotYetClicked();

    void onOpenPlayStoreClicked();

    void onSendFeedbackClicked();
}
