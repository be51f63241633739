/*
 * Shows SelectableItem rows in a RecyclerView, each with a title and a check box.
 * onCreateViewHolder inflates a row, whose two views ItemViewHolder finds once, and
 * onBindViewHolder fills them from the item at that position. Ticking the box writes the selection
 * into the item, while a tap on the row goes to the optional OnItemClickListener through
 * dispatchClick.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pridedex.phonemirrorBox.R;

import java.util.List;

import app.bluetooth.SelectableItem;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ItemViewHolder> {

    /**
     * The caller's list itself, not a copy, so a change to it must be followed by a notify call
     * before the next layout.
     */
    private List<SelectableItem> items;
    /**
     * May be null; dispatchClick then drops row taps.
     */
    private OnItemClickListener listener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, SelectableItem item);
    }

    public CheckListAdapter(Context context, List<SelectableItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params but leaves attaching
        // to RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bp, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        SelectableItem item = items.get(position);
        holder.titleView.setText(item.getTitle());

        // a recycled row still carries the listener of its previous item
        holder.checkBox.setOnCheckedChangeListener(null);
        // Set while no listener is attached, so restoring the state writes nothing back into any
        // item.
        holder.checkBox.setChecked(item.isSelected());

        // Toggling the box only changes the item and never calls the click listener.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSelected(isChecked); // just update selection state
        });

        holder.itemView.setOnClickListener(v -> dispatchClick(item,v));
    }

    private void dispatchClick(SelectableItem item, View v){
        if (listener != null) {
            listener.onItemClick(v, item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.g2);
            checkBox = itemView.findViewById(R.id.dv);
        }
    }
}
