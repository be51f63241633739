/*
 * Wraps a modal ListPopupWindow anchored to a view and backed by a ChannelListAdapter, configured
 * from a Builder. The constructor sets size and offsets from the builder or from the anchor's
 * size. It also wires item clicks to the builder's listener, then dismisses the popup. show()
 * recomputes the horizontal offset, marks the chosen position in the adapter, shows the window,
 * then styles its ListView. Two visibility listeners, one from the builder and one set on the
 * instance, both receive true on show and false on dismiss.
 */
package app.bluetooth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.ui.adapter.ChannelListAdapter;

/**
 * 下拉弹出窗口管理类
 */
public class DropdownPopup {
    // 弹出窗口核心组件
    private final ListPopupWindow popupWindow;
    /**
     * The builder is kept because listeners and list styling read its fields when events happen,
     * not only at construction.
     */
    private final Builder builder;
    private final View anchorView;
    private final ChannelListAdapter host;

    /**
     * Independent of the builder's listener and may be set after build; it is notified after the
     * builder's listener.
     */
    private VisibilityListener visibilityListener;

    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    /**
     * 创建并配置一个下拉弹出窗口
     */
    public DropdownPopup(Builder builder) {
        // 创建ListPopupWindow实例
        popupWindow = new ListPopupWindow(Builder.getContext(builder));
        popupWindow.setAnchorView(Builder.getAnchor(builder));
        popupWindow.setAdapter(Builder.getHost(builder));
        popupWindow.setModal(true);
        
        this.builder = builder;
        this.anchorView = Builder.getAnchor(builder);
        this.host = Builder.getHost(builder);
        
        // 计算默认尺寸
        int defaultWidth = Builder.getAnchor(builder).getWidth() / 2;
        int defaultHeight = Builder.getAnchor(builder).getHeight() * 2;
        
        // 设置尺寸
        if (Builder.getWidth(builder) == 0) {
            popupWindow.setWidth(defaultWidth);
        } else {
            popupWindow.setWidth(Builder.getWidth(builder));
        }
        
        if (Builder.getHeight(builder) == 0) {
            popupWindow.setHeight(defaultHeight);
        } else {
            popupWindow.setHeight(Builder.getHeight(builder));
        }
        
        // 设置偏移量
        popupWindow.setHorizontalOffset(Builder.getHorizontalOffset(builder) - defaultWidth / 2);
        popupWindow.setVerticalOffset(-Builder.getAnchor(builder).getHeight() / 4);
        
        // 设置背景
        if (Builder.getBackground(builder) != null) {
            // Without a builder background, the window's own default background stays.
            popupWindow.setBackgroundDrawable(Builder.getBackground(builder));
        }
        
        // 设置事件监听器
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 执行自定义点击监听器
                if (Builder.getItemClickListener(builder) != null) {
                    Builder.getItemClickListener(builder).onItemClick(parent, view, position, id);
                }
                // 点击后自动关闭弹窗
                DropdownPopup.getPopupWindow(DropdownPopup.this).dismiss();
            }
        });
        
        // Fires on every dismissal, whether from an item click or a touch outside the modal popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 通知可见性监听器弹窗已关闭
                if (Builder.getVisibilityListener(builder) != null) {
                    Builder.getVisibilityListener(builder).onVisibilityChanged(false);
                }
                
                // 通知独立的可见性监听器弹窗已关闭
                if (DropdownPopup.getVisibilityListener(DropdownPopup.this) != null) {
                    DropdownPopup.getVisibilityListener(DropdownPopup.this).onVisibilityChanged(false);
                }
            }
        });
    }
    
    /**
     * 显示弹窗
     */
    public void show(int xOffset, int position) {
        // Overrides the constructor's offset. Halving twice with integer division, anchor width
        // 402 gives 402/2 = 201, then 201/2 = 100, so the offset is xOffset - 100.
        int adjustedOffset = xOffset - anchorView.getWidth() / 2 / 2;
        popupWindow.setHorizontalOffset(adjustedOffset);
        
        // Selection is set in the adapter before show so rows are first drawn with it.
        host.setSelectedPosition(position);
        popupWindow.show();
        
        // 构建器的可见性监听器收到 true
        if (Builder.getVisibilityListener(builder) != null) {
            Builder.getVisibilityListener(builder).onVisibilityChanged(true);
        }
        
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
        
        // Read after show(), since ListPopupWindow has no ListView until it is showing.
        ListView listView = popupWindow.getListView();
        // Top and bottom margins come from verticalMargin (default 10); left and right stay 0.
        if (listView != null) {
            ((ViewGroup.MarginLayoutParams) listView.getLayoutParams())
                    .setMargins(0, Builder.getVerticalMargin(builder),
                            0, Builder.getVerticalMargin(builder));
            listView.setVerticalFadingEdgeEnabled(true);
            listView.setFadingEdgeLength(Builder.getFadingEdgeLength(builder));
            listView.setVerticalScrollBarEnabled(false);
            // Scrolls the list so the selected row is visible when the popup opens.
            listView.setSelection(position);
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }
    
    // Getter methods for inner class access
    static VisibilityListener getVisibilityListener(DropdownPopup instance) {
        return instance.visibilityListener;
    }

    static ListPopupWindow getPopupWindow(DropdownPopup instance) {
        return instance.popupWindow;
    }
    
    /**
     * 弹出窗口构建器，用于配置弹出窗口
     */
    public static class Builder {
        private final Context context;
        private final View anchor;
        private final ChannelListAdapter host;

        private int height = 0;
        private int width = 0;
        private int verticalMargin = 10;
        private int fadingEdgeLength = 50;
        private Drawable background;
        private int horizontalOffset;
        private AdapterView.OnItemClickListener itemClickListener;
        private VisibilityListener visibilityListener;
        
        public Builder(View anchor, ChannelListAdapter host) {
            this.context = anchor.getContext();
            this.anchor = anchor;
            this.host = host;
        }
        
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setVerticalMargin(int verticalMargin) {
            this.verticalMargin = verticalMargin;
            return this;
        }

        public Builder setFadingEdgeLength(int fadingEdgeLength) {
            this.fadingEdgeLength = fadingEdgeLength;
            return this;
        }

        public Builder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setHorizontalOffset(int horizontalOffset) {
            this.horizontalOffset = horizontalOffset;
            return this;
        }

        public Builder setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }
        
        public Builder setVisibilityListener(VisibilityListener listener) {
            this.visibilityListener = listener;
            return this;
        }
        
        /**
         * Sizes, offsets and background are copied when the popup is constructed. Listeners,
         * verticalMargin and fadingEdgeLength are read later, so setter calls after build still
         * affect the popup.
         */
        public DropdownPopup build() {
            return new DropdownPopup(this);
        }

        // Getters for Builder
        static Context getContext(Builder builder) { return builder.context; }
        static View getAnchor(Builder builder) { return builder.anchor; }
        static ChannelListAdapter getHost(Builder builder) { return builder.host; }
        static int getHeight(Builder builder) { return builder.height; }
        static int getWidth(Builder builder) { return builder.width; }
        static int getVerticalMargin(Builder builder) { return builder.verticalMargin; }
        static int getFadingEdgeLength(Builder builder) { return builder.fadingEdgeLength; }
        static Drawable getBackground(Builder builder) { return builder.background; }
        static int getHorizontalOffset(Builder builder) { return builder.horizontalOffset; }
        static AdapterView.OnItemClickListener getItemClickListener(Builder builder) { return builder.itemClickListener; }
        static VisibilityListener getVisibilityListener(Builder builder) { return builder.visibilityListener; }
    }
    
    /**
     * 弹出窗口可见性变化监听器
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }
}
