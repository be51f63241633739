/*
 * Shows a centred, non-cancelable confirm/cancel dialog fragment whose text, size, countdown and
 * delayed close are read from its argument Bundle in onViewCreated. The click listeners are set
 * directly on the instance by the static show helpers before the add transaction is committed.
 * Each button calls its listener and then dismiss, which either closes at once or schedules the
 * close through TaskScheduler after delayCloseTime. The countdown variants start a CountDownTimer
 * before the fragment is added. Its ticks relabel one button with the remaining seconds, and its
 * finish clicks that button programmatically. The timer is cancelled on dismiss and in
 * onDestroyView.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.pridedex.phonemirrorBox.R;

import app.buffer.AppFeatures;
import app.bluetooth.DensityUtil;
import app.bluetooth.TaskScheduler;

public class AlertDialogX extends androidx.fragment.app.DialogFragment {

    /**
     * Not stored in the argument Bundle; they are assigned by showFragment or showDialog before
     * commit, so onViewCreated already sees them when it decides the cancel button's visibility.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    private int width;
    private int height;
    /**
     * Null until onViewCreated runs, which can be after the countdown has started ticking.
     */
    private Button confirmButton;
    private Button cancelButton;
    /**
     * 58 * 100 = 5800 ms, passed unchanged to startCountDown as the timer length.
     */

    private final int countDownMillis = 58 * 100;
    private String countDownText = "";
    private CountDownTimer countDownTimer;
    /**
     * When true, the countdown labels and auto-clicks cancelButton. Otherwise it uses
     * confirmButton.
     */
    private boolean cancelOnCountDown = false;
    /**
     * Read from the "delayCloseTime" argument; 0 (the default) makes dismiss close immediately.
     */
    private int delayCloseTime = 0;

    /**
     * Nulling the field lets a later startCountDown build a fresh timer; a second call does
     * nothing because of the null check.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    /**
     * 启动倒计时
     */
    private void startCountDown(int milliseconds) {
        // A timer is built only when none exists, so calling again restarts the existing one with
        // its original length and ignores the new milliseconds.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(milliseconds, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The cast binds to millisUntilFinished before the division, and the +1 keeps
                    // the label from reaching 0: 5800 ms gives 5+1 = 6, 4300 gives 5, and 300
                    // gives 1. With a 500 ms interval, each value is usually shown for about two
                    // ticks.
                    int seconds = (int) millisUntilFinished/1000 + 1;
                    updateCountDownText(seconds);
                }

                @Override
                public void onFinish() {
                    // 倒计时结束后自动点击对应按钮
                    performAutoClick();
                }
            };
        }
        countDownTimer.start();
    }
    /**
     * 通知用户更新倒计时
     *
     * @param seconds 倒计时剩余的秒数
     */
    private void updateCountDownText(int seconds) {
        // countDownText is a format string that takes the seconds as its only argument. Without
        // it, the label is the resource text plus " (N)". The label is set to an empty string when
        // isAdded() is false.
        String text = "";
        if (!TextUtils.isEmpty(countDownText)) {
            text = String.format(countDownText, seconds);
        } else {
            // 通知用户更新倒计时文本
            if (isAdded()) {
                // 正在显示当前Fragment
                if (!cancelOnCountDown) {
                    text = getString(R.string.ln) + " (" + seconds + ")";
                } else {
                    text = getString(R.string.dy) + " (" + seconds + ")";
                }
            }
        }
        // Buttons are still null for ticks that arrive before onViewCreated, since the factories
        // start the timer before the fragment is added; the null checks skip those ticks.
        if (!cancelOnCountDown) {
            if (confirmButton != null) {
                confirmButton.setText(text);
            }
        } else {
            if (cancelButton != null) {
                cancelButton.setText(text);
            }
        }
    }

    /**
     * performClick runs the listener installed in onViewCreated, so an auto-click calls the user
     * listener and then dismiss exactly as a tap would. onFinish cannot reach here after the view
     * is gone, because onDestroyView cancels the timer first.
     */
    private void performAutoClick() {
        if (cancelOnCountDown) {
            cancelButton.performClick();
        } else {
            confirmButton.performClick();
        }
    }

    public AlertDialogX() {
    }

    // dismiss the dialog, after delayCloseTime if one is set
    @Override
    public void dismiss() {
        // The countdown is stopped before a delayed dismiss is scheduled, so it cannot auto-click
        // while that dismiss is pending. Every delayed dismiss uses the same scheduler key.
        if (delayCloseTime > 0) {
            cancelCountDown();
            TaskScheduler.getInstance().schedule("DelayDismissAlertDialogX", delayCloseTime, new Runnable() {
                @Override
                public void run() {
                    dismissSafely();
                }
            });
        } else {
            dismissSafely();
        }
    }
    private void dismissSafely() {
        // When the first call throws IllegalStateException, this falls back to super.dismissAllowingStateLoss().
        // The finally block stops the countdown on every path, including that fallback.
        try {
            // After onSaveInstanceState a plain dismiss would throw, so the state-loss variant is
            // used instead.
            if (!isStateSaved()) {
                super.dismiss();
            } else {
                super.dismissAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            super.dismissAllowingStateLoss();
        } finally {
            cancelCountDown();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside taps cannot close it; only the buttons, the auto-click or a
            // scheduled dismiss do.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // width and height are in dp. onViewCreated fills them from the arguments, defaulting
                // to 280 x 160. They stay 0 if no arguments were set.
                params.width = DensityUtil.dpToPx(requireContext(), width);  //set the dialog width
                params.height = DensityUtil.dpToPx(requireContext(), height);  //set the dialog height
                params.gravity = Gravity.CENTER;
                // Dims whatever is behind the dialog to 70%.
                params.dimAmount = 0.7f;
                window.setAttributes(params);

                // set the dialog background transparent
                window.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                // Both the decor view and the window get transparent backgrounds so only the
                // inflated layout's own background is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The no-title feature has to be requested before the dialog's content view is set,
            // which is why it happens here rather than in onViewCreated.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        return inflater.inflate(R.layout.a8, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get the arguments which passed by the caller
        Bundle args = getArguments();
        if (args != null) {
            // set the title & description
            TextView tvTitle = view.findViewById(R.id.st);
            // A non-zero resource id takes precedence; otherwise the plain "title" string is used.
            // The same rule applies to the tips below.
            int titleResId = args.getInt("titleResId", 0);
            if (titleResId == 0) {
                tvTitle.setText(args.getString("title"));
            } else {
                tvTitle.setText(titleResId);
            }

            TextView tvTips= view.findViewById(R.id.ss);
            int tipsResId = args.getInt("tipsResId", 0);
            if (tipsResId == 0) {
                tvTips.setText(args.getString("tips"));
            } else {
                tvTips.setText(tipsResId);
            }

            // set the dialog size
            width = args.getInt("width", 280);
            height = args.getInt("height", 160);
            // set the dialog delay close time
            delayCloseTime = args.getInt("delayCloseTime", 0);

            // A non-zero countDownResId loads its string as the format. Otherwise "countDownText"
            // is used; if that is absent, the null is treated as empty by TextUtils.isEmpty, and
            // updateCountDownText falls back to resource text plus " (N)".
            int countDownResId = args.getInt("countDownResId", 0);
            if (countDownResId == 0) {
                countDownText = args.getString("countDownText");
            } else {
                countDownText = getString(countDownResId);
            }
            // The argument key "cancelCountDown" feeds cancelOnCountDown, choosing which button
            // carries the label and receives the auto-click.
            cancelOnCountDown = args.getBoolean("cancelCountDown", false);
        }

        confirmButton = view.findViewById(R.id.de);
        cancelButton = view.findViewById(R.id.cz);
        // 检查是否已设置自定义文本
        if (!TextUtils.isEmpty(countDownText)) {
            // 更新按钮文本为格式化后的倒计时文本
            if (cancelOnCountDown) {
                cancelButton.setText(String.format(countDownText, 5));
            } else {
                confirmButton.setText(String.format(countDownText, 5));
            }
        }

        // The view held in confirmButton (R.id.de) runs confirmListener, and the view held in
        // cancelButton (R.id.cz) runs cancelListener. So with cancelOnCountDown false, the
        // countdown label and the auto-click land on the button that fires confirmListener.
        view.findViewById(R.id.de).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                dismiss();
            }
        });

        view.findViewById(R.id.cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                dismiss();
            }
        });

        // The cancel button is shown only when a cancel listener was supplied. Every factory here
        // except showWithResIds, showWithSize, showTitleTipsText, showTitleTips, showTipsRes,
        // showTipsResWithTitle, showDefaultConfirm and createAndShow passes null, leaving it GONE.
        if (cancelListener != null) {
            view.findViewById(R.id.cz).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.cz).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer here keeps onTick and onFinish from touching buttons of a destroyed
        // view.
        cancelCountDown();
        super.onDestroyView();
    }

    private void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    private void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Listeners are set before commit because commit only schedules the add; onViewCreated runs
     * later and reads them. Every dialog shown this way shares the tag "AlertDialogX".
     */
    private static void showFragment(androidx.fragment.app.FragmentManager fragmentManager, AlertDialogX dialog, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        dialog.setConfirmListener(confirmListener);
        dialog.setCancelListener(cancelListener);

        fragmentManager.beginTransaction().add(dialog, "AlertDialogX").commit();
    }
    /**
     * Same as showFragment, but the caller chooses the fragment tag.
     */
    private static void showDialog(androidx.fragment.app.FragmentManager fragmentManager, AlertDialogX dialog, String tag, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        dialog.setConfirmListener(confirmListener);
        dialog.setCancelListener(cancelListener);

        fragmentManager.beginTransaction().add(dialog, tag).commit();
    }

    public static void showConfirm(androidx.fragment.app.FragmentManager fragmentManager,
                                   View.OnClickListener onConfirmClickListener) {
        // without the feature the action runs directly, no dialog is shown
        if (AppFeatures.shouldConfirm()) {
            AlertDialogX alertDialog = new AlertDialogX();
            Bundle args = new Bundle();
            // Only resource ids are passed, so the title and tips come from resources and the
            // default 280 x 160 dp size applies.
            args.putInt("titleResId", R.string.il);
            args.putInt("tipsResId", R.string.n1);
            alertDialog.setArguments(args);

            // show the dialog
            showFragment(fragmentManager, alertDialog, onConfirmClickListener, null);
        } else {
            // The listener receives a null view on this path, so it must not rely on its argument.
            onConfirmClickListener.onClick(null);
        }
    }

    public static void showCountDown(androidx.fragment.app.FragmentManager fragmentManager,
                                     View.OnClickListener onConfirmClickListener,
                                     boolean autoCancel) {
        if (AppFeatures.shouldConfirm()) {
            AlertDialogX alertDialog = new AlertDialogX();
            Bundle args = new Bundle();
            args.putInt("titleResId", R.string.il);
            args.putInt("tipsResId", R.string.hx);
            // autoCancel becomes cancelOnCountDown, so the countdown label and auto-click move to
            // the cancel button.
            args.putBoolean("cancelCountDown", autoCancel);
            alertDialog.setArguments(args);
            // The timer starts now, before the transaction commits, so the 5800 ms count runs from
            // this call rather than from when the dialog appears.
            alertDialog.startCountDown(alertDialog.countDownMillis);
            // show the dialog
            showFragment(fragmentManager, alertDialog, onConfirmClickListener, null);
        } else {
            // As in showConfirm, the listener runs immediately with a null view.
            onConfirmClickListener.onClick(null);
        }
    }

    /**
     * Unlike showCountDown, this always shows the dialog, with no AppFeatures check.
     * countDownMillis is in milliseconds. delayMillis is stored unchanged as delayCloseTime and
     * handed to TaskScheduler as is. The label and auto-click fall on R.id.de.
     */
    public static void showCountDownWithDelay(androidx.fragment.app.FragmentManager fragmentManager,
                                              int titleResId, int tipsResId, int countDownTipsResId,
                                              int countDownMillis, int delayMillis,
                                              View.OnClickListener onConfirmClickListener) {
        AlertDialogX alertDialog = new AlertDialogX();
        Bundle args = new Bundle();
        args.putInt("titleResId", titleResId);
        args.putInt("tipsResId", tipsResId);
        args.putInt("countDownResId", countDownTipsResId);
        args.putInt("delayCloseTime", delayMillis);
        args.putBoolean("cancelCountDown", false);
        alertDialog.setArguments(args);
        // As in showCountDown, counting starts at this call; its ticks are formatted with the
        // countDownTipsResId string.
        alertDialog.startCountDown(countDownMillis);
        // show the dialog
        showDialog(fragmentManager, alertDialog, "CountDownAlertDialogX", onConfirmClickListener, null);
    }

    /**
     * Unlike the countdown factories, this passes both listeners, so the cancel button is visible
     * whenever onCancelClickListener is non-null.
     */
    public static void showWithResIds(androidx.fragment.app.FragmentManager fragmentManager,
                                      int titleResId, int tipsResId,
                                      View.OnClickListener onConfirmClickListener,
                                      View.OnClickListener onCancelClickListener) {
        AlertDialogX alertDialog = new AlertDialogX();
        Bundle args = new Bundle();
        args.putInt("titleResId", titleResId);
        args.putInt("tipsResId", tipsResId);
        alertDialog.setArguments(args);

        showFragment(fragmentManager, alertDialog, onConfirmClickListener, onCancelClickListener);
    }

    /**
     * width and height are in dp; they are read in onViewCreated and applied to the window in
     * onStart.
     */
    public static void showWithSize(androidx.fragment.app.FragmentManager fragmentManager,
                                    String title, String tips,
                                    int width, int height,
                                    View.OnClickListener onConfirmClickListener,
                                    View.OnClickListener onCancelClickListener) {
        AlertDialogX alertDialog = new AlertDialogX();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("tips", tips);
        args.putInt("width", width);
        args.putInt("height", height);
        alertDialog.setArguments(args);

        showFragment(fragmentManager, alertDialog, onConfirmClickListener, onCancelClickListener);
    }

    /**
     * Takes title and tips as plain strings; resource ids are left unset, so onViewCreated uses
     * the strings.
     */
    public static void showTitleTipsText(androidx.fragment.app.FragmentManager fragmentManager,
                                         String title, String tips,
                                         View.OnClickListener onConfirmClickListener,
                                         View.OnClickListener onCancelClickListener) {
        AlertDialogX alertDialog = new AlertDialogX();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("tips", tips);
        alertDialog.setArguments(args);

        showFragment(fragmentManager, alertDialog, onConfirmClickListener, onCancelClickListener);
    }

    /**
     * Pairs a fixed resource title with a plain-string message.
     */
    public static void showTitleTips(androidx.fragment.app.FragmentManager fragmentManager,
                                     String tips,
                                     View.OnClickListener onConfirmClickListener,
                                     View.OnClickListener onCancelClickListener) {
        AlertDialogX alertDialog = new AlertDialogX();
        Bundle args = new Bundle();
        args.putInt("titleResId", R.string.g1);
        args.putString("tips", tips);
        alertDialog.setArguments(args);

        showFragment(fragmentManager, alertDialog, onConfirmClickListener, onCancelClickListener);
    }

    /**
     * Uses the same title resource as showConfirm with a caller-chosen message resource.
     */
    public static void showTipsRes(androidx.fragment.app.FragmentManager fragmentManager,
                                   int tipsResId,
                                   View.OnClickListener onConfirmClickListener,
                                   View.OnClickListener onCancelClickListener) {
        AlertDialogX alertDialog = new AlertDialogX();
        Bundle args = new Bundle();
        args.putInt("titleResId", R.string.il);
        args.putInt("tipsResId", tipsResId);
        alertDialog.setArguments(args);

        showFragment(fragmentManager, alertDialog, onConfirmClickListener, onCancelClickListener);
    }

    public static void showTipsResWithTitle(androidx.fragment.app.FragmentManager fragmentManager,
                                            int tipsResId,
                                            View.OnClickListener onConfirmClickListener,
                                            View.OnClickListener onCancelClickListener) {
        AlertDialogX alertDialog = new AlertDialogX();
        Bundle args = new Bundle();
        args.putInt("titleResId", R.string.g1);
        args.putInt("tipsResId", tipsResId);
        alertDialog.setArguments(args);

        showFragment(fragmentManager, alertDialog, onConfirmClickListener, onCancelClickListener);
    }

    /**
     * Returns the instance so the caller can dismiss it or inspect it later.
     */
    public static AlertDialogX showDefaultConfirm(androidx.fragment.app.FragmentManager fragmentManager,
                                                  View.OnClickListener onConfirmClickListener,
                                                  View.OnClickListener onCancelClickListener) {
        AlertDialogX alertDialog = new AlertDialogX();
        Bundle args = new Bundle();
        args.putInt("titleResId", R.string.g1);
        args.putInt("tipsResId", R.string.la);
        alertDialog.setArguments(args);

        showFragment(fragmentManager, alertDialog, onConfirmClickListener, onCancelClickListener);
        return alertDialog;
    }

    /**
     * Builds the same arguments as showTitleTipsText but also returns the dialog.
     */
    public static AlertDialogX createAndShow(androidx.fragment.app.FragmentManager fragmentManager,
                                    String title, String tips,
                                    View.OnClickListener onConfirmClickListener,
                                    View.OnClickListener onCancelClickListener) {
        AlertDialogX alertDialog = new AlertDialogX();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("tips", tips);
        alertDialog.setArguments(args);

        showFragment(fragmentManager, alertDialog, onConfirmClickListener, onCancelClickListener);
        return alertDialog;
    }
}
