package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.pridedex.phonemirrorBox.R;

import java.lang.ref.WeakReference;

import app.bluetooth.BitmapLoader;

/**
 * One shared dialog that shows a single image. The context is held through a WeakReference, and
 * the dialog is built when that reference is unset or cleared, and again for each new image.
 */
public class ImageDialog {
    private static ImageDialog instance;
    private AlertDialog dialog;
    private String lastPath;
    private int imageSize;
    private WeakReference<Context> contextRef;

    private ImageView createImageView(Context context, int size) {
        ImageView imgView = new ImageView(context);
        // The minimum size is the image size plus 10, e.g. 200 gives 210.
        int paddedSize = size + 10;
        imgView.setMinimumWidth(paddedSize);
        imgView.setMinimumHeight(paddedSize);
        imgView.setPadding(10, 10, 10, 10);
        imgView.setBackgroundColor(Color.WHITE);
        return imgView;
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * from both creating one.
     */
    public static ImageDialog getInstance() {
        if (instance == null) {
            synchronized (ImageDialog.class) {
                if (instance == null) {
                    instance = new ImageDialog();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 for a repeated path or a zero size. Otherwise it returns 35% of the shorter side,
     * e.g. 1080x1920 gives 378. The path is recorded even when the size is then zero.
     */
    private int computeImageSize(String path, int w, int h) {
        if (lastPath != null && lastPath.equals(path)) {
            return 0;
        }
        lastPath = path;
        // A new path always loads, even at the size of the last image.
        imageSize = 0;

        int shorterSide = w > h ? h : w;
        int newSize = (int) ((double) shorterSide * 0.35);

        if (imageSize == newSize) {
            return 0;
        }
        imageSize = newSize;
        return imageSize;
    }

    public void show(String path, int w, int h) {
        loadImage(path, w, h);
        showDialog();
    }


    public ImageDialog attach(Context context) {
        if (context == null) return this;
        if (contextRef == null || contextRef.get() == null) {
            contextRef = new WeakReference<>(context);
            // The dialog is built once per live context. A later attach with another context is
            // ignored while the first is still reachable.
            AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get(), R.style.fr);
            builder.setCancelable(true);

            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
        }
        return this;
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Clears the static instance, so the next getInstance starts with no dialog.
     */
    public void release() {
        if (instance != null) {
            dialog = null;
            instance = null;
        }
    }


    public void loadImage(String path, int w, int h) {
        // Needs an earlier attach with a non-null context, since contextRef is assigned only
        // there.
        if (contextRef.get() == null) return;
        if (path == null) return;
        int size = computeImageSize(path, w, h);
        // Zero means the path or size is unchanged, so the view already set stays in place.
        if (size <= 0) return;

        Bitmap bitmap = BitmapLoader.createBitmap(path, size, size);

        if (bitmap == null) return;

        ImageView imgView = createImageView(contextRef.get(), size);

        imgView.setImageBitmap(bitmap);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // A dialog keeps the view it was first shown with, so a new image gets a new dialog. show
        // calls this before showDialog, so the new view is displayed.
        dismissDialog();
        dialog = new AlertDialog.Builder(contextRef.get(), R.style.fr).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(imgView);
    }
}
