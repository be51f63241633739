/*
 * Supplies centered text rows for a list of id-and-text items and highlights the one selected row.
 * A String array is turned into items whose ids are their positions. getView reuses a TextView
 * when one is passed in, applies padding and size only to new rows, and sets the text, selected
 * state and colour on every call. setSelectedPosition stores the index and asks the list to
 * redraw.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bluetooth.DensityUtil;
import app.channel.ChannelIndexItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List of choices for a settings popup; the row at the selected position is drawn highlighted.
 */
public class ChannelListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChannelIndexItem> items;
    /**
     * -1 matches no position, so no row is highlighted until one is set.
     */
    private int selectedPosition = -1;

    public ChannelListAdapter(Context context, List<ChannelIndexItem> items) {
        this.context = context;
        // The caller's list is used directly, so later changes to it appear after the next
        // notifyDataSetChanged.
        this.items = items;
    }

    /** Each text gets its index as id. */
    public ChannelListAdapter(Context context, String[] options) {
        this.context = context;
        this.items = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            items.add(new ChannelIndexItem(i, options[i]));
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws the rows so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ChannelIndexItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Assumes recycled rows are TextViews made by this method.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            int pad = DensityUtil.dpToPx(context, 8);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
        }
        row.setText(items.get(position).getValue());
        // Both the state and the colour are reset on every call because a recycled row may still
        // carry another row's highlight.
        row.setSelected(position == selectedPosition);
        row.setTextColor(position == selectedPosition ? Color.rgb(0x21, 0x96, 0xF3) : Color.DKGRAY);
        return row;
    }
}
