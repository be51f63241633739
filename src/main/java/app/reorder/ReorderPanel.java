/*
 * Shows the checked modules as weighted cells in a horizontal container and lets the user drag a
 * cell to reorder it, drag its right edge to trade width with its right neighbour, or fling it
 * vertically, where a repeated fling unchecks it. Checkbox changes, restore, setIndex and taps on
 * the toggle view all lead to scheduleRefresh, which posts one refresh to the root view. That
 * refresh reads the checked rows and checks for duplicate slot indices. It then shows a
 * placeholder, a conflict message with the toggle view, or rebuilt cells. The weights and indices
 * maps are the shared state, and start should run first because it seeds both maps and attaches
 * the listeners.
 */
package app.reorder;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import view.ViewUtils;

import cn.pridedex.phonemirrorBox.R;

import java.util.EnumMap;

/**
 * All layout is rebuilt from the two maps and the checkbox states on each refresh, so the
 * container's children carry no state that must survive a rebuild.
 */
public final class ReorderPanel {

    private final Activity activity;
    private final View rootView;
    /**
     * Modes absent from this map are skipped everywhere except startMove, which looks the row up
     * directly, so a module passed there must have a row.
     */
    private final EnumMap<HudMode, ModuleRow> rows;
    private final TextView statusText;
    private final View toggleView;
    private final LinearLayout container;
    private final View dragIndicator;
    /**
     * Never null after construction.
     */
    private final AnimationConfigBuilder settings;
    private final ReorderListener listener;
    /**
     * Relative width of each mode's cell; a missing entry counts as 1 through weightOf.
     */
    private final EnumMap<HudMode, Float> weights = new EnumMap<>(HudMode.class);
    /**
     * Slot index per mode; collectItems falls back to mode.order when absent, and two checked
     * modes sharing a value make refresh show the conflict state.
     */
    private final EnumMap<HudMode, Integer> indices = new EnumMap<>(HudMode.class);
    /**
     * lastModule and lastChangeTime record the last vertical fling for isMoveAllowed;
     * clearLastMove resets both.
     */
    private HudMode lastModule;
    private long lastChangeTime;
    /**
     * Set while the panel changes checkboxes itself so onRowChecked does not schedule extra
     * refreshes; every setter resets it in a finally block.
     */
    private boolean suppressCallbacks;
    /**
     * True between posting a refresh and running it, so several changes before the post runs
     * collapse into one refresh.
     */
    private boolean refreshPending;
    /**
     * Written by startMove with the module, its starting index and its weight.
     */
    private MoveRecord lastMove;

    public ReorderPanel(
            Activity activity,
            View rootView,
            EnumMap<HudMode, ModuleRow> rows,
            TextView statusText,
            View toggleView,
            LinearLayout container,
            View dragIndicator,
            AnimationConfigBuilder settings,
            ReorderListener listener
    ) {
        this.activity = activity;
        this.rootView = rootView;
        this.rows = rows;
        this.statusText = statusText;
        this.toggleView = toggleView;
        this.container = container;
        this.dragIndicator = dragIndicator;
        // A null settings falls back to the builder's defaults, so later reads of settings need no
        // null check.
        this.settings = settings == null ? AnimationConfigBuilder.builder().build() : settings;
        this.listener = listener;
    }

    /**
     * Seeds the maps before listeners attach so no callback can see an empty map, then posts the
     * first refresh.
     */
    public void start() {
        resetWeightsAndIndices();
        bindListeners();
        scheduleRefresh();
    }

    /**
     * Only non-null entries overwrite current state, and weights must be positive, so a saved zero
     * or negative weight keeps the existing one. Checkboxes change with callbacks suppressed, and
     * a single refresh is scheduled at the end rather than one per row.
     */
    public void restore(HudInfo state) {
        if (state == null) {
            return;
        }
        suppressCallbacks = true;
        try {
            for (HudMode mode : HudMode.values()) {
                ModuleRow row = rows.get(mode);
                if (row == null) {
                    continue;
                }

                Boolean checked = state.visible.get(mode);
                if (checked != null) {
                    row.button.setChecked(checked);
                }

                Integer index = state.positions.get(mode);
                if (index != null) {
                    indices.put(mode, index);
                }

                Float weight = state.weights.get(mode);
                if (weight != null && weight > 0f) {
                    weights.put(mode, weight);
                }
            }
        } finally {
            suppressCallbacks = false;
        }
        scheduleRefresh();
    }

    /**
     * Any int is accepted; a value shared with another checked mode shows the conflict state on
     * the next refresh.
     */
    public void setIndex(HudMode module, int index) {
        indices.put(module, index);
        scheduleRefresh();
    }

    /**
     * Attaches one checked-change listener per existing row, then the apply action to the toggle
     * view.
     */
    private void bindListeners() {
        for (HudMode mode : HudMode.values()) {
            ModuleRow row = rows.get(mode);
            if (row == null) {
                continue;
            }
            row.button.setOnCheckedChangeListener((buttonView, isChecked) -> onRowChecked(buttonView, isChecked));
        }

        toggleView.setOnClickListener(this::onApplyClick);
    }

    private void onRowChecked(CompoundButton buttonView, boolean isChecked) {
        if (suppressCallbacks) {
            return;
        }
        scheduleRefresh();
    }

    /**
     * The toggle view is visible only in the conflict state, so a tap here reassigns slots to all
     * checked modes and removes the duplicates.
     */
    private void onApplyClick(View v) {
        collectChecked();
        scheduleRefresh();
    }

    /**
     * Gathers checked modes in enum order, ignoring their stored indices, and hands them to
     * applyOrder.
     */
    private void collectChecked() {
        java.util.List<HudMode> list = new java.util.ArrayList<>();
        for (HudMode mode : HudMode.values()) {
            ModuleRow row = rows.get(mode);
            if (row != null && row.button.isChecked()) {
                list.add(mode);
            }
        }
        applyOrder(list);
    }

    /**
     * Assigns slots by list position via computeIndices, so three modes get 0, 1, 2 and two get 0
     * and 2. Modes not in the list keep their old index.
     */
    private void applyOrder(java.util.List<HudMode> list) {
        suppressCallbacks = true;
        try {
            int[] mapped = computeIndices(list.size());
            for (int i = 0; i < list.size(); i++) {
                HudMode mode = list.get(i);
                indices.put(mode, mapped[i]);
            }
        } finally {
            suppressCallbacks = false;
        }
        scheduleRefresh();
    }

    /**
     * Posting to the root view defers the refresh until the current event finishes; a second call
     * before the post runs returns early.
     */
    private void scheduleRefresh() {
        if (refreshPending) {
            return;
        }
        refreshPending = true;
        rootView.post(this::runScheduledRefresh);
    }

    /**
     * The flag is cleared before refresh so a refresh requested during it is posted again instead
     * of being dropped.
     */
    private void runScheduledRefresh() {
        refreshPending = false;
        refresh();
    }

    /**
     * With no checked items the title placeholder shows and status and toggle hide. With duplicate
     * indices the message, the toggle and the hint placeholder show; otherwise the cells are
     * rebuilt. The listener hears the item list in all three cases.
     */
    private void refresh() {
        java.util.List<ModuleItem> items = collectItems();
        ValidationResult validation = validate(items);
        if (items.isEmpty()) {
            showPlaceholder(settings.titleRes);
            statusText.setVisibility(View.GONE);
            toggleView.setVisibility(View.GONE);
            notifyItemsChanged(items);
            return;
        }

        if (validation.hasConflict) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(validation.message);
            toggleView.setVisibility(View.VISIBLE);
            showPlaceholder(settings.hintRes);
            notifyItemsChanged(items);
            return;
        }

        statusText.setVisibility(View.GONE);
        toggleView.setVisibility(View.GONE);
        rebuildRows(items);
        notifyItemsChanged(items);
    }

    /**
     * Only rows that exist and are checked are included, in enum order. A mode with no stored
     * index uses its order.
     */
    private java.util.List<ModuleItem> collectItems() {
        java.util.List<ModuleItem> result = new java.util.ArrayList<>();
        for (HudMode mode : HudMode.values()) {
            ModuleRow row = rows.get(mode);
            if (row == null || !row.button.isChecked()) {
                continue;
            }
            Integer index = indices.get(mode);
            if (index == null) {
                index = mode.order;
            }
            result.add(new ModuleItem(mode, index));
        }
        return result;
    }

    /**
     * The listener receives a new list, so changes it makes do not reach the panel's own list.
     */
    private void notifyItemsChanged(java.util.List<ModuleItem> items) {
        if (listener != null) {
            listener.onItemsChanged(new java.util.ArrayList<>(items));
        }
    }

    /**
     * Sorting in place matters because each cell's DragTouchListener keeps this same sorted list,
     * so list position i matches container child i.
     */
    private void rebuildRows(java.util.List<ModuleItem> items) {
        java.util.Collections.sort(items, ReorderPanel::compareByIndex);
        container.removeAllViews();
        container.setBackgroundResource(R.drawable.bu);
        hideIndicator();
        for (int i = 0; i < items.size(); i++) {
            ModuleItem item = items.get(i);
            TextView view = createModuleView(item, i, items);
            container.addView(view, createLayoutParams(item.mode));
        }
    }

    /**
     * Width 0 with a weight lets the LinearLayout split horizontal space in proportion to the
     * weights, with 2 dp margins on every side.
     */
    private LinearLayout.LayoutParams createLayoutParams(HudMode mode) {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weightOf(mode));
        int px = toPx(2);
        p.setMargins(px, px, px, px);
        return p;
    }

    private TextView createModuleView(ModuleItem item, int position, java.util.List<ModuleItem> items) {
        TextView cell = new TextView(activity);
        cell.setText(labelFor(item.mode, items));
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(16);
        cell.setTextColor(0xFF1F1F1F);
        cell.setBackgroundResource(item.mode.iconRes);
        cell.setPadding(toPx(8), toPx(8), toPx(8), toPx(8));
        ViewUtils.setCornerRadius(cell, toPx(3));
        // The tag lets updateLabels find the mode of a cell when weights change without a rebuild.
        cell.setTag(item.mode);
        cell.setOnTouchListener(new DragTouchListener(item.mode, position, items));
        return cell;
    }

    /**
     * The percentage is the mode's weight over the sum across items; weights 1, 1 and 2 give the
     * last cell 2*100/4 = 50%. A non-positive total shows the name alone.
     */
    private String labelFor(HudMode mode, java.util.List<ModuleItem> items) {
        float total = 0;
        for (ModuleItem it : items) {
            total += weightOf(it.mode);
        }
        String name = activity.getResources().getString(mode.titleRes);
        if (total <= 0) {
            return name;
        }
        int pct = Math.round(weightOf(mode) * 100 / total);
        return name + "\n" + pct + "%";
    }

    // Maps the checked modules onto slots 0..2; two modules take the outer slots.
    private int[] computeIndices(int size) {
        if (size <= 1) {
            return new int[]{0};
        }
        if (size == 2) {
            return new int[]{0, 2};
        }
        return new int[]{0, 1, 2};
    }

    /**
     * Returns at the first repeated index; an empty list or all-distinct indices pass with an
     * empty message.
     */
    private ValidationResult validate(java.util.List<ModuleItem> items) {
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (ModuleItem item : items) {
            if (!seen.add(item.index)) {
                return new ValidationResult(true, "位置冲突：同一位置只能放一个模块");
            }
        }
        return new ValidationResult(false, "");
    }

    /**
     * Unchecks without triggering onRowChecked's refresh; callers schedule their own.
     */
    private void uncheckRow(HudMode mode) {
        suppressCallbacks = true;
        try {
            ModuleRow row = rows.get(mode);
            if (row != null) {
                row.button.setChecked(false);
            }
        } finally {
            suppressCallbacks = false;
        }
    }

    /**
     * Allowed for a different module, or for the same module once more than delayMs has passed
     * since recordModuleChange.
     */
    private boolean isMoveAllowed(HudMode module) {
        long now = System.currentTimeMillis();
        // After clearLastMove, lastModule is null, so any module counts as a first fling.
        return module != lastModule || now - lastChangeTime > settings.delayMs;
    }

    /**
     * Works on the modes sorted by current index, moves one to the target list position, then
     * applyOrder renumbers them all. For example order A, B, C moving 0 to 2 gives B, C, A with
     * slots 0, 1, 2. Out-of-range positions change nothing.
     */
    private void moveModule(int from, int target) {
        java.util.List<HudMode> order = getSortedModules();
        if (from < 0 || from >= order.size() || target < 0 || target >= order.size()) {
            return;
        }

        HudMode mode = order.remove(from);
        order.add(target, mode);
        applyOrder(order);
        if (listener != null) {
            listener.onOrderChanged(new java.util.ArrayList<>(order));
        }
    }

    /**
     * Collections.sort is stable, so modes with equal indices keep enum order.
     */
    private java.util.List<HudMode> getSortedModules() {
        java.util.List<ModuleItem> items = collectItems();
        java.util.Collections.sort(items, (l, r) -> compareIndices(l, r));
        java.util.List<HudMode> result = new java.util.ArrayList<>();
        for (ModuleItem item : items) {
            result.add(item.mode);
        }
        return result;
    }

    /**
     * Timestamps the fling for the delay check in isMoveAllowed.
     */
    private void recordModuleChange(HudMode module) {
        lastModule = module;
        lastChangeTime = System.currentTimeMillis();
    }

    /**
     * Ascending by slot index.
     */
    private static int compareIndices(ModuleItem l, ModuleItem r) {
        return Integer.compare(l.index, r.index);
    }

    /**
     * Replaces all cells with one centred text filling the container.
     */
    private void showPlaceholder(int res) {
        container.removeAllViews();
        container.setBackgroundResource(R.drawable.bu);
        hideIndicator();
        TextView placeholder = new TextView(activity);
        placeholder.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText(res);
        container.addView(placeholder);
    }

    /**
     * Resetting the translation gives positionIndicator a known starting point.
     */
    private void hideIndicator() {
        dragIndicator.setVisibility(View.GONE);
        dragIndicator.setTranslationX(0f);
    }

    /**
     * Clamps target into the child range, sizes the indicator to that cell's width (at least 36
     * dp) and the container's height, moves it to the cell's x and plays a 120 ms scale and
     * fade-in.
     */
    private void positionIndicator(int target) {
        if (container.getChildCount() == 0) {
            hideIndicator();
            return;
        }
        int index = Math.max(0, Math.min(target, container.getChildCount() - 1));
        View view = container.getChildAt(index);
        if (view == null) {
            hideIndicator();
            return;
        }
        // The indicator's layout params must be FrameLayout params or this cast fails.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dragIndicator.getLayoutParams();
        params.width = Math.max(view.getWidth(), toPx(36));
        params.height = container.getHeight();
        dragIndicator.setLayoutParams(params);
        // Cancelling a running pop-in lets the new one start from the preset scale and alpha.
        dragIndicator.animate().cancel();
        dragIndicator.setVisibility(View.VISIBLE);
        dragIndicator.setTranslationX(view.getX());
        dragIndicator.setTranslationY(0);
        dragIndicator.setScaleX(0.96f);
        dragIndicator.setScaleY(0.92f);
        dragIndicator.setAlpha(0.7f);
        dragIndicator.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(120)
                .start();
    }

    /**
     * The index and weight are read before unchecking, so the record holds the values from before
     * removal; the listener is told afterwards.
     */
    private void startMove(HudMode module) {
        int startIndex = rows.get(module).item.getCurIndex();
        float startWeight = weightOf(module);
        uncheckRow(module);
        lastMove = new MoveRecord(module, startIndex, startWeight);
        if (listener != null) {
            listener.onMoveStarted(module);
        }
    }

    /**
     * Resets the fling record so the next fling on any module counts as a first one.
     */
    private void clearLastMove() {
        lastModule = null;
        lastChangeTime = 0;
    }

    /**
     * Every mode, checked or not, gets weight 1 and its default order.
     */
    private void resetWeightsAndIndices() {
        for (HudMode m : HudMode.values()) {
            weights.put(m, 1f);
            indices.put(m, m.order);
        }
    }

    private float weightOf(HudMode mode) {
        Float value = weights.get(mode);
        return value == null ? 1f : value;
    }

    /**
     * Each weight change goes through here so the listener hears it; dragTo calls this twice per
     * move event.
     */
    private void setWeight(HudMode mode, float value) {
        weights.put(mode, value);
        if (listener != null) {
            listener.onWeightChanged(mode, value);
        }
    }

    /**
     * For example 8 dp at density 2.0 rounds to 16 px.
     */
    private int toPx(int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Built per cell by rebuildRows; position and items belong to that build and hold only until
     * the next rebuild replaces the cells.
     */
    private final class DragTouchListener implements View.OnTouchListener {
        private final HudMode module;
        private final int position;
        private final java.util.List<ModuleItem> items;
        private float downX;
        private float downY;
        /**
         * Weights of this cell and its right neighbour at touch down; dragTo works from these, so
         * the resize follows total finger travel rather than per-event steps.
         */
        private float startWeight;
        private float nextStartWeight;
        /**
         * Decided once at touch down, it picks resize or move for the whole gesture.
         */
        private boolean dragging;
        /**
         * Last target handled by shiftSiblings; -1 means none yet.
         */
        private int targetIndex = -1;

        private DragTouchListener(HudMode module, int position, java.util.List<ModuleItem> items) {
            this.module = module;
            this.position = position;
            this.items = items;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!(v instanceof TextView)) {
                return false;
            }

            TextView cell = (TextView) v;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // The last cell cannot resize, since it has no right neighbour to trade weight
                    // with.
                    dragging = isInHandle(cell, event.getX()) && position < items.size() - 1;
                    if (dragging) {
                        startWeight = weightOf(module);
                        nextStartWeight = weightOf(items.get(position + 1).mode);
                    }
                    // Cancels a drop animation still running before the pressed look is applied.
                    cell.animate().cancel();
                    cell.setAlpha(0.85f);
                    cell.setScaleX(1.03f);
                    cell.setScaleY(1.03f);
                    // Returning true claims the gesture so later move and up events reach this
                    // listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        dragTo(event.getRawX());
                    } else {
                        // In move mode the cell follows the finger on both axes.
                        cell.setTranslationX(event.getRawX() - downX);
                        cell.setTranslationY(event.getRawY() - downY);
                        setHighlight(isPastThreshold(cell.getTranslationY()));
                        int[] loc = new int[2];
                        container.getLocationOnScreen(loc);
                        // Converts the finger's screen x into container coordinates before finding
                        // the slot.
                        int target = indexAt(downX + cell.getTranslationX() - loc[0]);
                        highlightIndex(target);
                        positionIndicator(target);
                        shiftSiblings(target, position);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Both branches restore alpha and scale.
                    animateDropIn(cell);
                    if (dragging) {
                        dragging = false;
                        // After a resize the cells are rebuilt at once rather than through a
                        // posted refresh.
                        refresh();
                        return true;
                    }
                    finishDrag(cell);
                    return true;
                default:
                    return false;
            }
        }

        // The right edge of a cell acts as a handle for resizing it against its neighbour.
        private boolean isInHandle(TextView cell, float x) {
            return x >= cell.getWidth() - toPx(30);
        }

        /**
         * The target cell stays opaque and slightly taller, and the rest dim to 0.78.
         */
        private void highlightIndex(int idx) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View ch = container.getChildAt(i);
                if (i == idx) {
                    ch.setAlpha(1f);
                    ch.setScaleY(1.02f);
                } else {
                    ch.setAlpha(0.78f);
                    ch.setScaleY(1f);
                }
            }
        }

        private void setHighlight(boolean active) {
            container.setBackgroundResource(R.drawable.bu);
        }

        /**
         * The overshoot interpolator lets the cell pass full size briefly before settling.
         */
        private void animateDropIn(TextView cell) {
            cell.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(new android.view.animation.OvershootInterpolator(1.2f))
                    .setDuration(settings.durationMs)
                    .start();
        }

        /**
         * The translation is read before it is reset. A short vertical drag reorders horizontally.
         * Past the threshold, the first fling only records the module. A second fling on the same
         * module within delayMs unchecks it through startMove.
         */
        private void finishDrag(TextView cell) {
            float drag = cell.getTranslationX();
            boolean thresh = isPastThreshold(cell.getTranslationY());
            cell.setTranslationX(0);
            cell.setTranslationY(0);
            resetChildStyles();
            resetShifts();
            setHighlight(false);
            hideIndicator();
            if (!thresh) {
                clearLastMove();
                int[] loc = new int[2];
                container.getLocationOnScreen(loc);
                // Same conversion as during the move, using the last translation as the finger's
                // offset.
                float fingerX = downX + drag - loc[0];
                int target = indexAt(fingerX);
                // Dropping on its own slot leaves the order as it was.
                if (target != position) {
                    moveModule(position, target);
                }
                scheduleRefresh();
                return;
            }

            // A first fling, or one after delayMs, only records the module and leaves it checked.
            if (isMoveAllowed(module)) {
                recordModuleChange(module);
                scheduleRefresh();
                return;
            }

            clearLastMove();
            startMove(module);
            scheduleRefresh();
        }

        /**
         * Undoes highlightIndex on every child.
         */
        private void resetChildStyles() {
            for (int i = 0; i < container.getChildCount(); i++) {
                View ch = container.getChildAt(i);
                ch.setAlpha(1f);
                ch.setScaleY(1f);
            }
        }

        /**
         * The pair's sum stays fixed, so other cells keep their widths. Weights 1 and 1 with a 100
         * px drag right give ratio 0.5, hence 1.5 and 0.5 when the minimum is 0.5. The two
         * children's layout params are updated directly, so widths change without a rebuild.
         */
        private void dragTo(float rawX) {
            HudMode nextModule = items.get(position + 1).mode;
            float pair = startWeight + nextStartWeight;
            // Every 200 px of horizontal drag shifts one unit of weight between the pair.
            float ratio = (rawX - downX) / 200f;
            // The minimum is recomputed on each move because the total weight feeds into it.
            float min = computeMinWeight(items, pair);
            float newStart = clampFloat(startWeight + ratio, min, pair - min);
            float newNext = pair - newStart;
            setWeight(module, newStart);
            setWeight(nextModule, newNext);
            View a = container.getChildAt(position);
            View b = container.getChildAt(position + 1);
            if (a != null && b != null) {
                LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) a.getLayoutParams();
                LinearLayout.LayoutParams pb = (LinearLayout.LayoutParams) b.getLayoutParams();
                pa.weight = newStart;
                pb.weight = newNext;
                a.setLayoutParams(pa);
                b.setLayoutParams(pb);
            }
            updateLabels(items);
        }

        /**
         * The minimum weight per cell is 0.5, or the weight worth size dp at the current
         * total weight and usable width, whichever is larger. The width floor of 1 avoids dividing
         * by zero. If the pair is smaller than twice the minimum, half the pair is returned so the
         * clamp bounds cannot cross.
         */
        private float computeMinWeight(java.util.List<ModuleItem> items, float pair) {
            float totalWeight = 0;
            for (ModuleItem it : items) {
                totalWeight += weightOf(it.mode);
            }
            int width = Math.max(container.getWidth() - toPx(12), 1);
            // For example size 48 dp at density 2 is 96 px; with total weight 3 and width 600 px
            // that is 0.48, so 0.5 wins.
            float min = Math.max(0.5f, toPx(settings.size) * totalWeight / width);
            return pair < min * 2 ? pair / 2f : min;
        }

        private float clampFloat(float value, float low, float high) {
            return Math.max(low, Math.min(high, value));
        }

        /**
         * Only children tagged with a mode are relabelled, so a placeholder text is left alone.
         */
        private void updateLabels(java.util.List<ModuleItem> items) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View ch = container.getChildAt(i);
                if (ch instanceof TextView && ch.getTag() instanceof HudMode) {
                    HudMode m = (HudMode) ch.getTag();
                    ((TextView) ch).setText(labelFor(m, items));
                }
            }
        }

        /**
         * Counts the cell midpoints left of x; with cells spanning 0-100, 100-200 and 200-300 px,
         * an x of 160 passes midpoints 50 and 150, giving 2. An x past every midpoint is clamped
         * to the last child.
         */
        private int indexAt(float centerX) {
            int t = 0;
            for (int i = 0; i < container.getChildCount(); i++) {
                View ch = container.getChildAt(i);
                float mid = ch.getX() + ch.getWidth() / 2f;
                if (centerX > mid) {
                    t = i + 1;
                }
            }
            return clampIndex(t, container.getChildCount() - 1);
        }

        /**
         * Cells between the dragged cell and the target slide 16 dp toward the vacated slot. With
         * cur 0 and target 2, cells 1 and 2 shift left. An unchanged target returns early, so
         * animations restart only when the slot changes.
         */
        private void shiftSiblings(int target, int cur) {
            if (targetIndex == target) {
                return;
            }
            targetIndex = target;
            float offset = toPx(16);
            for (int i = 0; i < container.getChildCount(); i++) {
                View ch = container.getChildAt(i);
                if (i == cur) {
                    continue;
                }
                float x = 0;
                if (target > cur) {
                    if (i > cur && i <= target) {
                        x = -offset;
                    }
                } else if (target < cur) {
                    if (i >= target && i < cur) {
                        x = offset;
                    }
                }
                ch.animate().translationX(x).setDuration(90).start();
            }
        }

        /**
         * Clearing targetIndex lets the next drag animate again even toward the same target.
         */
        private void resetShifts() {
            targetIndex = -1;
            for (int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).animate().translationX(0).setDuration(90).start();
            }
        }

        /**
         * For example, a height of 200 px with ratio 0.3 needs more than 60 px of
         * vertical drag.
         */
        private boolean isPastThreshold(float dy) {
            return Math.abs(dy) > container.getHeight() * settings.ratio;
        }

        /**
         * Keeps the slot between 0 and max.
         */
        private int clampIndex(int v, int max) {
            return v < 0 ? 0 : Math.min(v, max);
        }
    }

    /**
     * Same ordering as compareIndices, used by rebuildRows.
     */
    private static int compareByIndex(ModuleItem l, ModuleItem r) {
        return Integer.compare(l.index, r.index);
    }
}
