/*
 * Supplies KeyLearnBase with display data: 18 plain-text labels, an ordering of 18 values, a fixed
 * column count of 3, an item height and button background colors. The constructor reads all five
 * colors from resources once and then loads the labels, so the getters only return stored values.
 * The compact flag passed to the constructor changes only the item height.
 */
package app.settings;

import android.content.Context;
import android.text.Html;
import android.widget.Button;

import cn.pridedex.phonemirrorBox.R;

import app.bluetooth.DensityUtil;
import app.bluetooth.Logger;

public class KeyLearnExImpl extends KeyLearnBase {
    private String[] labels;

    /**
     * A permutation of 1 to 18, each value appearing once, matching the 18 labels in count.
     * getOrder returns this array itself, so changes made by a caller persist in this instance.
     */
    private final int[] order = new int[] {
         1, 2, 5, 8, 9,10,
         3,11, 4, 7,15,6,
         13,12,14,17,16,
         18
    };
    private int colorDefault = 0;
    private int colorNormal = 0;
    private int colorAlt = 0;
    private int colorActive = 0;
    private int colorSelected = 0;
    /**
     * Read only by getItemHeight.
     */
    private boolean compact = false;

    /**
     * The context must stay usable for the whole constructor, because both the colors and the
     * label strings are resolved from it.
     */
    public KeyLearnExImpl(Context context, boolean flag) {
        colorDefault = context.getResources().getColor(R.color.dw);
        colorNormal = context.getResources().getColor(R.color.cq);
        colorAlt = context.getResources().getColor(R.color.dy);
        colorActive = context.getResources().getColor(R.color.ff);
        colorSelected = context.getResources().getColor(R.color.e6);
        compact = flag;
        loadLabels(context);
    }

    /**
     * Html.fromHtml parses each string resource and toString keeps only its text, so markup tags
     * never reach the labels.
     */
    private void loadLabels(Context context) {
        String[] labels = new String[18];
        labels[0] = Html.fromHtml(context.getString(R.string.md)).toString();
        labels[1] = Html.fromHtml(context.getString(R.string.lc)).toString();
        labels[2] = Html.fromHtml(context.getString(R.string.m9)).toString();
        labels[3] = Html.fromHtml(context.getString(R.string.p9)).toString();
        labels[4] = Html.fromHtml(context.getString(R.string.hf)).toString();
        labels[5] = Html.fromHtml(context.getString(R.string.cs)).toString();
        labels[6] = Html.fromHtml(context.getString(R.string.m8)).toString();
        labels[7] = Html.fromHtml(context.getString(R.string.nr)).toString();
        labels[8] = Html.fromHtml(context.getString(R.string.m2)).toString();
        labels[9] = Html.fromHtml(context.getString(R.string.mf)).toString();
        labels[10] = Html.fromHtml(context.getString(R.string.ou)).toString();
        labels[11] = Html.fromHtml(context.getString(R.string.lb)).toString();
        labels[12] = Html.fromHtml(context.getString(R.string.is)).toString();
        labels[13] = Html.fromHtml(context.getString(R.string.ng)).toString();
        labels[14] = Html.fromHtml(context.getString(R.string.n3)).toString();
        labels[15] = Html.fromHtml(context.getString(R.string.c1)).toString();
        labels[16] = Html.fromHtml(context.getString(R.string.g9)).toString();
        labels[17] = Html.fromHtml(context.getString(R.string.h_)).toString();
        this.labels = labels;
    }

    /**
     * Returns 130 dp converted to pixels when compact, and 0 otherwise, whatever i is.
     */
    @Override
    public int getItemHeight(Context context,int i){
        DensityUtil.dpToPx(context,140.0F);
        if(compact){
            return DensityUtil.dpToPx(context,130.0F);
        }
        if(i > 3){
            DensityUtil.dpToPx(context,70.0F);
        }
        return 0;
    }

    /**
     * bDefault takes precedence over orientation and selection. Otherwise isLandscape picks the
     * colorSelected/colorActive pair and portrait picks the colorAlt/colorNormal pair, with
     * bSelected choosing within the pair. A null button is ignored.
     */
    @Override
    public void applyButtonStyle(Context context,Button button,boolean bDefault,boolean isLandscape,boolean bSelected){
        Logger.d("KeyLearnExImpl,setBtnStyle: bDefault="+bDefault);
        if(button != null){
            if(bDefault){
                button.setBackgroundColor(colorDefault);
            }else if(isLandscape){
                if(bSelected){
                    button.setBackgroundColor(colorSelected);
                }else {
                    button.setBackgroundColor(colorActive);
                }
            }else {
                if(bSelected){
                    button.setBackgroundColor(colorAlt);
                }else {
                    button.setBackgroundColor(colorNormal);
                }
            }
        }
    }

    /**
     * Returns the array built in loadLabels without copying it.
     */
    @Override
    public String[] getLabels() {
        return labels;
    }

    @Override
    public int[] getOrder() {
        return order;
    }

    @Override
    public int getColumnCount(){
        return 3;
    }
}
