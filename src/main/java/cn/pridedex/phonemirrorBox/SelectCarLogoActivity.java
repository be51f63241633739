/*
 * Builds a centred grid of tappable car logos. The list comes from an asset JSON file, with a
 * default entry, an optional custom image cached as custom.png, and a final tile for adding a
 * custom logo. Tapping a logo animates the choice and writes its path, logo type and brand id to
 * SettingsStore. Tapping the add tile goes through the system picker and a square UCrop crop back
 * to onActivityResult, which stores the cropped file and rebuilds the grid. On back or title tap,
 * the path chosen in this session is returned as the ImagePath extra.
 */
package cn.pridedex.phonemirrorBox;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.bluetooth.Logger;
import app.settings.SettingsStore;

import com.yalantis.ucrop.UCrop;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows a grid of car logos from assets, plus a cached custom image. The chosen logo is saved to
 * the settings store, and its path is returned to MainActivity when the screen closes.
 */
public class SelectCarLogoActivity extends BaseActivity {

    /**
     * The logo currently shown enlarged; it is compared by reference so a repeated tap on the same
     * logo does nothing.
     */
    private ImageView selectedView = null;

    /**
     * Side length in pixels of every logo and filler view, read from resources in onCreate.
     */
    private int logoSize;

    private String imagePath = null; //用于保存已经设置的主页面logo的真实路径
    /**
     * Static so that the static loadBitmap can read it; it stays empty until loadLogoList finds
     * the cached custom.png.
     */
    private static String customImagePath = ""; //用于保存用户自定义logo的真实路径
    /**
     * Filled by loadLogoList in the same order as the image paths, and cleared before each rebuild
     * of the grid.
     */
    ArrayList<String> logoNames = new ArrayList<>();
    private int iconsPerRow = 6;// 每行显示的图标数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_logo);

        //处理Home键和返回键
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult();
            }
        });

        // Each icon takes its size plus a margin on both sides, so the count per row is the screen
        // width divided by that. For example, 1920 px with 200 px logos and 20 px margins gives
        // 1920 / 240 = 8.
        logoSize = getResources().getDimensionPixelSize(R.dimen.car_logo_size_default);
        int margin = getResources().getDimensionPixelSize(R.dimen.car_logo_left_right_margin);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // From Jelly Bean MR1 on, the real metrics give the full display size, including areas
        // taken by system decorations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }
        iconsPerRow = outMetrics.widthPixels / (logoSize + margin * 2);
        Logger.debug("SelectCarLogoActivity", "mRowCount=" + iconsPerRow + "widthPixels=" + outMetrics.widthPixels
                + "smallWidth =" + logoSize + "margin=" + margin);

        initLogoView();
    }

    /**
     * Home键和返回键触发事件
     */
    public void finishWithResult() {
        // imagePath stays null unless a logo was picked or a crop finished during this visit.
        Intent resultIntent = new Intent(SelectCarLogoActivity.this,
                MainActivity.class);
        resultIntent.putExtra("ImagePath", imagePath);
        setResult(RESULT_OK, resultIntent);
        finish();//销毁当前界面
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    public void initLogoView() {
        ArrayList<String> imageNames = new ArrayList<>();
        ArrayList<Integer> brandIds = new ArrayList<>();
        // The grid can be rebuilt after a crop or a cancelled pick, so the names from the previous
        // build are dropped first.
        logoNames.clear();
        boolean result = loadLogoList(imageNames, logoNames, brandIds);//初始化OEM Icon
        if (result == false) return;
        Logger.debug("SelectCarLogoActivity, initLogoView: " + imageNames.size());
        if (imageNames.size() < 1) return;
        // The stored path is compared with each entry's path so the grid opens with the saved
        // choice already enlarged.
        String selectedIconPath = SettingsStore.getInstance().getString("CarPlayOEMIconPath", ""); //获取用户选择的icon，用来在Image view上显示选中状态
        LinearLayout thisLayout = findViewById(R.id.select_car_icon_layout);
        // Rebuilding starts from an empty container so that repeated calls do not stack copies of
        // the grid.
        thisLayout.removeAllViews();//移除所有的view

        LinearLayout subLayout = null;
        // Counts only icons whose bitmap loaded; the loop index n still indexes the parallel
        // lists, so skipped images do not shift names or brand ids.
        int i = 0;

        for (int n = 0; n < imageNames.size(); n++) {
            String thisImageName = imageNames.get(n);
            Bitmap thisBitmap = loadBitmap(this, thisImageName);
            if (thisBitmap == null) continue;

            int brandId = brandIds.get(n);
            String displayName = logoNames.get(n);

            // Every iconsPerRow icons a new row starts. A weight-1 spacer closes the old row and
            // another opens the new one, so the icons sit centred between spacers.
            if ((i % iconsPerRow) == 0) {
                //添加分隔行
                addSpacer(subLayout);
                //添加一个新的行
                subLayout = new LinearLayout(this);
                subLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.car_logo_height)
                ));
                thisLayout.addView(subLayout);
                //添加分隔行
                addSpacer(subLayout);
            }
            i++;
            ImageView iconView = new ImageView(this);

            iconView.setImageBitmap(thisBitmap);
            int scaleWidth = logoSize;
            int scaleHeight = logoSize;
            // highlightLogo scales with a 1 ms animation, so the saved logo appears enlarged at
            // once rather than growing.
            if (thisImageName.equals(selectedIconPath)) {
 //如果该ImageView是用户选中的Icon，则把它放大
                // 初始时该ImageView放大，无animation效果
                highlightLogo(iconView);
                selectedView = iconView;

            }
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(scaleWidth, scaleHeight);
            para.gravity = Gravity.CENTER;
            para.setMargins(getResources().getDimensionPixelSize(R.dimen.car_logo_left_right_margin), 0, getResources().getDimensionPixelSize(R.dimen.car_logo_left_right_margin), 0);

            iconView.setLayoutParams(para);
            if (subLayout != null) {
                subLayout.addView(iconView);
                bindLogoClick(iconView, thisImageName, displayName, brandId);
            }
        }
        // Pads the last row and closes it with its trailing spacer.
        addOccupyViews(subLayout, i);
    }

    /**
     * 加载logo列表
     */
    private boolean loadLogoList(ArrayList<String> result, ArrayList<String> displayNames, ArrayList<Integer> brandIds) {
        BufferedReader reader = null;
        String line = "";
        StringBuilder logoText = new StringBuilder();
        AssetManager am = getAssets();
        try {
            // The asset is expected to be a JSON array of objects with name, path and brandID
            // fields, read whole into one string before parsing.
            reader = new BufferedReader(new InputStreamReader(am.open("carlogo.json"), "utf-8"));
            while ((line = reader.readLine()) != null) {
                logoText.append(line);
            }
            JSONArray jsonArray = new JSONArray(logoText.toString());
            Logger.debug("SelectCarLogoActivity,initLogoList: length = " + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("name");
                String path = jsonObject.getString("path");
                // Entries for the add tile and the default logo are skipped here because both are
                // inserted at fixed positions below; the match ignores case.
                if (name.toLowerCase().contains("add") ||
                        path.toLowerCase().contains("default")) {
                    continue;
                }
                result.add(path);
                displayNames.add(name);
                int brandId = jsonObject.getInt("brandID");
                brandIds.add(brandId);
            }
            //设置默认logo
            result.add(0, "CarLogo/default.png");
            displayNames.add(0, "default");
            brandIds.add(0, 0);
            //添加自定义图标
            File customIconFile = new File(getCacheDir(),
                    "custom.png");
            // A custom entry exists only after a crop has written custom.png into the cache
            // directory.
            if (customIconFile.exists() && customIconFile.isFile()) {
                customImagePath = customIconFile.getAbsolutePath();
                result.add(0, customImagePath);
                displayNames.add(0, "custom");
                brandIds.add(0, 0);
            }
            result.add("CarLogo/addCustomLogo.png");
            displayNames.add("addCustomLogo");
            brandIds.add(0);
        } catch (Exception e) {
            Logger.error("SelectCarLogoActivity,initLogoList: \n" + Log.getStackTraceString(e));
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Logger.error("SelectCarLogoActivity,initLogoList: \n" + Log.getStackTraceString(e));
                }
            }
        }
        return true;
    }

    /**
     * 绑定logo点击事件
     *
     * @param logoView    logo视图
     * @param imageName   logo图片名字
     * @param displayName logo显示名字
     */
    private void bindLogoClick(final ImageView logoView, final String imageName, final String displayName, final int brandId) {
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add tile never becomes a selection; it starts the gallery pick, and the
                // result comes back through onActivityResult.
                if ("addCustomLogo".equals(displayName)) {
                    openGallery();
                } else {
                    selectOemLogo(logoView, imageName, displayName, brandId);
                }
            }
        });
    }

    /**
     * A zero-content view with weight 1 takes a share of the spare width; placing one at each end
     * of a row centres the icons between them. A null row is ignored, which covers the first call
     * in initLogoView.
     */
    private void addSpacer(LinearLayout subLayout) {
        if (subLayout != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            View view = new View(this);
            view.setLayoutParams(layoutParams);
            subLayout.addView(view);
        }
    }

    /**
     * 添加占位ImageView
     * 每一行如果是完整的，就不需要多添加，否则就在末尾添加多余的占位iconView
     *
     * @param subLayout     新建行
     * @param currentLength 当前长度
     */
    private void addOccupyViews(LinearLayout subLayout, int currentLength) {
        if (subLayout == null) return;
        // Filler count example: with iconsPerRow 6 and 14 icons, 14 % 6 = 2, so 4 fillers are added.
        // With a full row the result equals iconsPerRow and no fillers are added.
        int i = iconsPerRow - currentLength % iconsPerRow;
        Logger.debug("SelectCarLogoActivity", "addOccupyImageView: j = " + i);
        if (i != iconsPerRow) {
            for (int j = 0; j < i; j++) {
                ImageView iconView = new ImageView(this);
               LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(logoSize, logoSize);
                para.gravity = Gravity.CENTER;
                para.setMargins(getResources().getDimensionPixelSize(R.dimen.car_logo_left_right_margin), 0, getResources().getDimensionPixelSize(R.dimen.car_logo_left_right_margin), 0);
                iconView.setLayoutParams(para);
                // The index skips the leading spacer and the icons already in the row, so every
                // filler goes after the real icons. For example, with 2 icons the children are
                // spacer, icon, icon, and each filler is inserted at 3.
                subLayout.addView(iconView, (currentLength % iconsPerRow + 1));
            }
        }
        addSpacer(subLayout);
    }

    /**
     * 高亮显示logo
     *
     * @param logoImageView logo的视图
     */
    private void highlightLogo(ImageView logoImageView) {
        // 构造动画放大logo
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(logoImageView, View.SCALE_X, 1.5f))
                .with(ObjectAnimator.ofFloat(logoImageView, View.SCALE_Y, 1.5f));
        //执行animator动画
        animatorSet.setDuration(1);
        animatorSet.start();
    }

    /**
     * 放大logo
     *
     * @param logoImageView logo的视图
     */
    private void enlargeLogo(ImageView logoImageView) {
        // 构造动画放大logo
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(logoImageView, View.SCALE_X, 1.5f))
                .with(ObjectAnimator.ofFloat(logoImageView, View.SCALE_Y, 1.5f));
        //执行animator动画
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 恢复原来大小
     *
     * @param logoImageView logo的视图
     */
    private void shrinkLogo(ImageView logoImageView) {
        //创建动画，恢复原来大小
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(logoImageView, View.SCALE_X, 1.0f))
                .with(ObjectAnimator.ofFloat(logoImageView, View.SCALE_Y, 1.0f));
        //执行animator动画
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 选择卡片
     *
     * @param logoImageView imageView
     * @param logoImageName 图片名称
     * @param displayName   显示的名字
     */
    private void selectOemLogo(ImageView logoImageView, String logoImageName, String displayName, int brandId) {
        Logger.debug("SelectCarLogoActivity,selectOemLogo: imageName=" + logoImageName + ", name=" + displayName);
        if (selectedView == logoImageView) {
            //重复选择同一个logo，不做任何操作
            return;
        }
        // If no logo was enlarged yet, only the new one grows; otherwise the previous one shrinks
        // back to 1.0 while the new one grows.
        if (selectedView == null) {
            enlargeLogo(logoImageView);
        }
        if (selectedView != null && selectedView != logoImageView) {
            //恢复原来大小
            shrinkLogo(selectedView);
            //放大
            enlargeLogo(logoImageView);
        }
        selectedView = logoImageView;
        // The animation only changes the view; the selection is persisted right after.
        saveLogoSelection(logoImageName, displayName, brandId);
    }

    /**
     * 保存logo选择
     *
     * @param logoImageName 图片名
     * @param displayName   需要显示的名字
     */
    private void saveLogoSelection(String logoImageName, String displayName, int brandId) {
        // This is the value that finishWithResult returns to the caller.
        imagePath = logoImageName;
        // Custom tiles store the cached file path and leave CarBrandId unchanged, while other
        // logos also store their brand id. The add tile's name also contains "custom", but
        // bindLogoClick sends that tile to the gallery, so it never reaches this method.
        if (displayName.toLowerCase().contains("custom")) {
            SettingsStore.getInstance().put("CarPlayOEMIconPath", customImagePath);
            SettingsStore.getInstance().put("CarPlayLogoType", 1);
        } else {
            SettingsStore.getInstance().put("CarPlayOEMIconPath", logoImageName);
            SettingsStore.getInstance().put("CarPlayLogoType", 1);
            SettingsStore.getInstance().put("CarBrandId", brandId);
        }
    }

    /**
     * 打开图库
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 1 is matched in onActivityResult to start the crop.
        startActivityForResult(intent, 1);
    }

    public static Bitmap loadBitmap(Context context, String imageName) {
        Bitmap bitmap = null;
        // The match is case-sensitive, so the asset "CarLogo/addCustomLogo.png" does not match and
        // is loaded from assets. The cached file path ends in custom.png, so it does match and is
        // read from disk.
        if (imageName.contains("custom")) {
            try {
                bitmap = BitmapFactory.decodeFile(customImagePath);
                // For a custom name the decoded file is returned directly, even if decoding gave
                // null; the asset path is only tried if decoding threw.
                return bitmap;
            } catch (Exception e) {
                Logger.error("SelectCarLogoActivity " + Log.getStackTraceString(e));
            }
        }
        AssetManager am = context.getAssets();
        // The stream is closed by try-with-resources; any failure leaves bitmap null, and
        // initLogoView skips that entry.
        try (InputStream is = am.open(imageName)) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(Log.getStackTraceString(e));
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Uri sourceUri = data.getData();
                // The crop always writes to the same cache file, replacing any earlier custom
                // logo.
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "custom.png"));
                startCrop(sourceUri, destinationUri);
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled pick rebuilds the grid so that the logo list is refreshed.
                initLogoView();
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                Uri uri = UCrop.getOutput(data);
                Logger.debug("SelectCarLogoActivity,onActivityResult: " + uri);
                if (uri != null) {
                    // The output URI points at the cache file given to startCrop, so its path
                    // matches the custom entry that loadLogoList lists first. The rebuild below
                    // then adds that tile and can mark it as selected.
                    String path = uri.getPath();
                    Logger.debug("SelectCarLogoActivity,onActivityResult: " + path);
                    imagePath = path;
                    SettingsStore.getInstance().put("CarPlayOEMIconPath", path);
                    SettingsStore.getInstance().put("CarPlayLogoType", 1);
                    // A custom image has no brand, so the brand id is set to 0.
                    SettingsStore.getInstance().put("CarBrandId", 0);
                    initLogoView();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                Logger.error("SelectCarLogoActivity,onActivityResult: " + Log.getStackTraceString(UCrop.getError(data)));
            } else if (resultCode == RESULT_CANCELED) {
                initLogoView();
            }
        }
    }

    /**
     * 调用第三方库进行裁剪
     *
     * @param sourceUri      待裁剪图片的URI
     * @param destinationUri 裁剪完成后文件的保存目录
     */
    private void startCrop(Uri sourceUri, Uri destinationUri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.setToolbarTitle(getString(R.string.picture_crop));
        // The crop is locked to a square at most 256x256 and saved as PNG at full quality; its
        // result arrives in onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1.0f, 1.0f) //裁剪图片的比率
                .withMaxResultSize(256, 256) //限制输出图片的大小
                .withOptions(options)
                .start(this);
    }
}
