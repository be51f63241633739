/*
 * Shows a short text-only message in a themed dialog that can close itself after a delay. The
 * nested Builder inflates the layout, hides its progress bar, sets the message text and applies
 * the cancel flags. The static showText and showTextFor helpers resolve a string resource, build a
 * cancelable dialog through the Builder, and show it with a delayed cancel posted to a Handler on
 * the calling thread.
 */
package app.bluetooth;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pridedex.phonemirrorBox.R;

public class LoadingDialog extends Dialog {

    /**
     * Does nothing when context is null. Otherwise message is a string resource id, and the dialog
     * closes itself after a fixed 3000 ms.
     */
    public static void showText(Context context, int message){
        if(context == null){
            return;
        }
        String m = context.getResources().getString(message);
        LoadingDialog dialog = new Builder(context)
                .setMessage(m)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        dialog.showAutoCancel(true);
    }

    /**
     * Works like showText, but the auto-cancel delay is time in milliseconds; for example, 1500
     * closes the dialog after one and a half seconds.
     */
    public static void showTextFor(Context context, int message, int time){
        if(context == null){
            return;
        }
        String m = context.getResources().getString(message);
        LoadingDialog dialog = new Builder(context)
                .setMessage(m)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        dialog.showAutoCancelDelayed(true, time);
    }


    /**
     * Shows the dialog first. Only when auto is true does it post cancel() on a Handler bound to
     * the calling thread's Looper, so it must run on a thread that has one. With auto false, the
     * dialog stays until the user cancels it.
     */
    public void showAutoCancel(boolean auto){
        super.show();
        if(auto){
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    cancel();
                }
            }, 3000);
        }
    }

    public void showAutoCancelDelayed(boolean auto, int time){
        super.show();
        if(auto){
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    cancel();
                }
            }, time);
        }
    }


    @Override
    public void show() {
        super.show();

    }

    public LoadingDialog(Context context, int theme){
        super(context, theme);
    }


    public static class Builder{
        private boolean autoShow = true;
        private Context context;
        private boolean cancelable = false;
        private boolean canceledOnTouchOutside = false;
        private String message;


        public Builder(Context context){
            this.context = context;
        }

        /**
         * Each call inflates a fresh view and returns a new dialog without showing it. If
         * setMessage was never called, the text view is given null.
         */
        public LoadingDialog create(){
            //获得dialog的view:
            View v = LayoutInflater.from(context).inflate(R.layout.ae, null);

            // 隐藏进度条
            ProgressBar progressBar = v.findViewById(R.id.n4);

            progressBar.setVisibility(View.GONE);

            TextView tipText = v.findViewById(R.id.rd);

            tipText.setText(this.message);// 设置加载信息

            LoadingDialog dialog = new LoadingDialog(context, R.style.fr);// 创建自定义样式dialog

            dialog.setContentView(v);// 设置布局

            // Both flags default to false, so the dialog cannot be dismissed by back or by an
            // outside touch unless the setters were called before create.
            dialog.setCancelable(cancelable);

            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            return dialog;
        }

        public Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

    }

}
