/*
 * Shows a dialog with a title, a message, a custom progress bar, a percentage label and a
 * byte-size label. It can be built only through the nested Builder, since the constructor is
 * private. The Builder inflates the layout, hands each child view to the dialog through private
 * setters, and makes a click on the overlay view cancel the dialog. Callers then call setMax
 * before setProgress, because setProgress divides by the stored total. The overridden cancel also
 * resets the bar.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.CustomProgressBar;

public class ProgressDialog extends Dialog {
    private TextView messageView;
    private TextView titleView;
    private TextView percentText;
    private TextView sizeText;
    private CustomProgressBar progressBar;
    private View overlayView;

    /**
     * Maximum value, passed to the bar as its maximum and formatted as a byte count in the size
     * label; set by setMax.
     */
    private int total;
    /**
     * Last computed whole percentage; setMax resets it to 0.
     */
    private int percent;

    private ProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Starts a new run: stores the total, clears the percentage, sets the bar's maximum and shows
     * zero against the formatted total. The progress bar must already be wired by the Builder.
     */
    public void setMax(int total) {
        this.total = total;
        this.percent = 0;
        progressBar.setBarMax(total);
        if (sizeText != null) {
            String totalSizeString = Formatter.formatFileSize(getContext(), total);
            // The zero is written raw rather than through formatFileSize, so it carries no unit,
            // unlike the total after the slash.
            String sizeText = "0" + "/" + totalSizeString;
            this.sizeText.setText(sizeText);
        }
    }

    /**
     * Writes the bar's progress field directly, then refreshes the percentage and the done/total
     * size labels; each label is skipped when its view was not found in the layout.
     */
    public void setProgress(int progress) {
        progressBar.progress = progress;
        // Float division keeps the fraction: 512 of 2048 gives 0.25 * 100 = 25. The int cast
        // truncates, so 1023 of 2048 (49.95) shows 49.
        percent = (int) (progress / (float) total * 100);
        if (percentText != null) {
            percentText.setText(percent + "%");
        }
        if (sizeText != null) {
            String totalSizeString = Formatter.formatFileSize(getContext(), total);
            String progressStr = Formatter.formatFileSize(getContext(), progress);
            String sizeText = progressStr + "/" + totalSizeString;
            this.sizeText.setText(sizeText);
        }
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void showOverlay() {
        overlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels through the superclass first, then clears the bar's state with reset.
     */
    @Override
    public void cancel() {
        super.cancel();
        progressBar.reset();
    }

    /**
     * Builds a ProgressDialog: the constructor does all view lookup and wiring, the setters chain,
     * and create finishes the configuration.
     */
    public static class Builder {
        private ProgressDialog dialog;
        private View contentView;

        public Builder(Context context) {
            dialog = new ProgressDialog(context, R.style.gj);
            contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.aw, null, false);
            // Adds the inflated view at full width and wrap-content height; the findViewById
            // lookups below depend on this layout's ids.
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setTitleView(contentView.findViewById(R.id.st));
            dialog.setMessageView(contentView.findViewById(R.id.sk));
            dialog.setPercentText(contentView.findViewById(R.id.sn));
            dialog.setSizeText(contentView.findViewById(R.id.su));
            dialog.setProgressBar(contentView.findViewById(R.id.n4));
            dialog.setOverlayView(contentView.findViewById(R.id.d4));
            // A click on the overlay cancels the dialog, which also resets the bar through the
            // overridden cancel.
            this.dialog.getOverlayView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }

        public Builder setTitle(int resId) {
            dialog.getTitleView().setText(resId);
            return this;
        }

        public Builder setMessage(int resId) {
            dialog.getMessageView().setText(resId);
            return this;
        }

        /**
         * Sets the same inflated view as content and turns off back-key and outside-touch
         * cancelling, so the overlay click is the cancel path wired here.
         */
        public ProgressDialog create() {
            dialog.setContentView(contentView);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    private TextView getMessageView() {
        return messageView;
    }

    private void setMessageView(TextView messageView) {
        this.messageView = messageView;
    }

    private TextView getTitleView() {
        return titleView;
    }

    private void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    private View getOverlayView() {
        return overlayView;
    }

    private void setOverlayView(View overlayView) {
        this.overlayView = overlayView;
    }

    private void setPercentText(TextView percentText) {
        this.percentText = percentText;
    }

    private void setSizeText(TextView sizeText) {
        this.sizeText = sizeText;
    }

    private void setProgressBar(CustomProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
