/*
 * Drives the first page of an Activity: the QR code image, the intro text, the box-model icon and
 * the layout guideline percentages for each orientation. initViews looks up the views and fills
 * the icon and QR code. onQrCodeChanged, onBoxDisconnect and onConfigChanged refresh parts of the
 * page later, and onBoxDisconnect and updateQrCode look a view up again if it is still null.
 * updateBoxIcon can refuse a box whose model and code don't match, and then runs the disconnect
 * handling before it sets its own icon. Every lookup dereferences activityRef.get() directly, so
 * these calls expect the Activity to still exist.
 */
package cn.pridedex.phonemirrorBox;

import app.buffer.BoxSession;
import app.buffer.AppFeatures;
import app.buffer.BoxInfoProvider;

import app.settings.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import java.lang.ref.WeakReference;

import app.bluetooth.BitmapLoader;
import app.bluetooth.DensityUtil;
import app.bluetooth.Logger;

public class FirstPageExImpl extends FirstPageBase {

    /**
     * Held weakly, so this page object does not keep the Activity from being collected.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * Keeps the most recent bitmap that updateQrCode generated.
     */
    private Bitmap qrBitmap;
    private ImageView qrCodeView;
    private TextView introView;
    private ImageView boxImageView;


    public FirstPageExImpl(Activity activity) {
        Logger.log("FirstPageExImpl,FirstPageExImpl: "+activity);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void initViews() {

        // findViewById returns null when the id is not in the Activity's current layout, and later
        // code checks for that null.
        qrCodeView = activityRef.get().findViewById(R.id.imgQRcode);

        introView = activityRef.get().findViewById(R.id.boxintro);

        boxImageView = activityRef.get().findViewById(R.id.i3);

        // While the box is not connected, the icon keeps whatever the layout gives it.
        if(AppFeatures.isConnected()){
            updateBoxIcon();
        }
        updateQrCode();

    }


    @Override
    public void onShowBoxVersion(String version) {
        Logger.log("FirstPageExImpl,onShowBoxVersion: "+version+","+ BoxInfoProvider.getInstance().getBoxModel());

    }

    @Override
    public void onQrCodeChanged() {
        updateQrCode();
    }

    @Override
    public void onPhoneConnecting() {
        super.onPhoneConnecting();

        Logger.log("FirstPageExImpl,onPhoneConnecting: ######");

    }

    @Override
    public void updateBoxIcon() {
        if(boxImageView == null)
            return;

        // The switch compares model strings with equals, so a null model would throw
        // NullPointerException here.
        switch(BoxInfoProvider.getInstance().getBoxModel()){
            case "Auto_Box":
                boxImageView.setImageResource(R.drawable.m);
                break;
            case "A15HW":
                // A15HW is accepted only with box code G or I. Any other code reports the error,
                // sends the refuse-box command and runs the disconnect handling. The n icon set below
                // then replaces the c7 icon that onBoxDisconnect set.
                if(!"G".equals(BoxInfoProvider.getInstance().getBoxCode()) && !"I".equals(BoxInfoProvider.getInstance().getBoxCode())) {
                    AppFeatures.session.reportError(true, "box is A15HW but box code != I or G code=" + BoxInfoProvider.getInstance().getBoxCode());
                    AppFeatures.sendCommand(BoxSession.TYPE_COMMAND, BoxSession.CMD_REFUSE_BOX);
                    onBoxDisconnect();
                }

                boxImageView.setImageResource(R.drawable.n);
                break;
            // A15W is accepted only with box code G, and takes the same refuse-and-disconnect path
            // as A15HW before the o icon replaces c7.
            case "A15W":
                if(!"G".equals(BoxInfoProvider.getInstance().getBoxCode())) {
                    AppFeatures.session.reportError(true, "box is A15W but box code != G code=" + BoxInfoProvider.getInstance().getBoxCode());
                    AppFeatures.sendCommand(BoxSession.TYPE_COMMAND, BoxSession.CMD_REFUSE_BOX);
                    onBoxDisconnect();
                }

                boxImageView.setImageResource(R.drawable.o);
                break;
            // Unknown models get c7, the same icon that onBoxDisconnect sets.
            default:
                boxImageView.setImageResource(R.drawable.c7);
                break;
        }
    }

    // 横竖屏处理方法
    @Override
    public boolean onConfigChanged(Configuration newConfig) {
        // Other orientation values, such as undefined, leave the guidelines as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adjustGuidelines(newConfig.orientation);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            adjustGuidelines(newConfig.orientation);
        }

        // The result comes from the base class, which returns false.
        return super.onConfigChanged(newConfig);
    }

    @Override
    public void onTouchAction(int action) {

    }

    @Override
    public void setEventListener(BoxEventCallback eventCallback) {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onBoxUnsupported() {

    }

    @Override
    public void onBoxConnected() {
    }

    @Override
    public void onPhoneDisconnected() {
    }


    @Override
    public void onBoxDisconnect() {
        Logger.log("FirstPageExImpl,onBoxDisconnect: ######");

        super.onBoxDisconnect();

        // A disconnect can arrive before initViews has run, so each view is looked up here if it
        // is still missing.
        if(qrCodeView == null)
            qrCodeView = activityRef.get().findViewById(R.id.imgQRcode);

        // INVISIBLE keeps the QR view's layout space, while updateQrCode uses GONE, which removes
        // it.
        if(qrCodeView != null)
            qrCodeView.setVisibility(View.INVISIBLE);

        if(boxImageView == null){
            boxImageView = activityRef.get().findViewById(R.id.i3);
        }

        if(boxImageView != null)
            boxImageView.setImageResource(R.drawable.c7);

        if(introView == null){
            introView = activityRef.get().findViewById(R.id.boxintro);
        }

        if(introView !=null){
            introView.setText(R.string.g);
            introView.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onStopBase() {
        super.onStopBase();
    }


    public void updateQrCode() {
        if(qrCodeView == null)
            qrCodeView = activityRef.get().findViewById(R.id.imgQRcode);

        BoxSession session = AppFeatures.session;
        // With no session, or no QR view in the layout, the current image and visibility are left
        // unchanged.
        if(session == null || qrCodeView == null)
            return;

        String qrText = session.getQrCodeText();
        Logger.log("FirstPageExImpl,updateQrCode: "+qrText+","+ AppConfig.qrCodeState);
        // AppConfig.qrCodeState is only logged. Showing depends on non-empty text and
        // isQrCodeEnabled, and otherwise the view is collapsed with GONE.
        if(!TextUtils.isEmpty(qrText) && AppFeatures.isQrCodeEnabled()) {

            // Before layout the width is 0, so a 60dp size converted to pixels is used, and the
            // bitmap is always square.
            int width = qrCodeView.getWidth();
            if(width==0)
                width = DensityUtil.dpToPx(activityRef.get(), 60f);
            qrBitmap = BitmapLoader.createQrBitmap(qrText, width, width);
            // If no bitmap can be made, the view keeps its previous image and visibility.
            if (qrBitmap != null) {
                qrCodeView.setImageBitmap(qrBitmap);
                qrCodeView.setVisibility(View.VISIBLE);
            }
        }else{
            qrCodeView.setVisibility(View.GONE);
        }
    }

    // 根据方向调整布局
    private void adjustGuidelines(int orientation) {
        // 获取Activity中的Guideline组件并调整它们的百分比
        Guideline guideline2 = activityRef.get().findViewById(R.id.h2);
        Guideline guideline3 = activityRef.get().findViewById(R.id.h3);
        Guideline guideline5 = activityRef.get().findViewById(R.id.h5);
        Guideline guideline8 = activityRef.get().findViewById(R.id.h8);
        Guideline guideline9 = activityRef.get().findViewById(R.id.h9);

        // The percentages are applied only when h8 and h2 are found in the layout.
        if (guideline8 != null && guideline2 != null) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏时调整Guideline百分比
                guideline2.setGuidelinePercent(0.70f);
                guideline3.setGuidelinePercent(0.25f);
                guideline5.setGuidelinePercent(0.55f);

                // h8 and h9 sit symmetrically, so the band between them is 0.85 - 0.15 = 70% of
                // the parent in landscape and 0.90 - 0.10 = 80% in portrait.
                guideline8.setGuidelinePercent(0.15f);
                guideline9.setGuidelinePercent(0.85f);
            } else {
                // 竖屏时恢复原始百分比
                guideline2.setGuidelinePercent(0.60f);
                guideline3.setGuidelinePercent(0.33f);
                guideline5.setGuidelinePercent(0.50f);
                guideline8.setGuidelinePercent(0.10f);
                guideline9.setGuidelinePercent(0.90f);
            }
        }
    }
}
