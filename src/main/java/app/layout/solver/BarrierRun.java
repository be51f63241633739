/*
 * Resolves a barrier's position from the positions of the widgets it references. computeBarrier
 * builds the graph: the start or end anchor of each referenced widget, horizontal or vertical
 * depending on the barrier type, is added to the barrier node's dependents, and the barrier node
 * is then attached to the barrier widget's own start and end. applyDimension takes the smallest or
 * the largest dependent value, adds the margin and resolves the node, and applyRun copies that
 * value onto the widget. clearRun drops the dependency and invalidates the node.
 */
package app.layout.solver;

import widgets.Barrier;
import widgets.Widget;

/**
 * applyRun and computeBarrier act only when the wrapped widget is a Barrier, while applyDimension
 * requires it to be one.
 */
class BarrierRun extends Run {
    public BarrierRun(Widget widget) {
        super(widget);
    }

    /**
     * Returns false for every barrier, whatever its type or references.
     */
    @Override
    boolean isSupported() {
        return false;
    }

    /**
     * Links in the opposite direction to the loops in computeBarrier: the barrier node gains the
     * given node as a target, and the given node lists the barrier node among its dependents, so
     * it never joins the set that applyDimension scans.
     */
    private void linkAnchors(DependencyNode dependencyNode) {
        node.targets.add(dependencyNode);
        dependencyNode.dependents.add(node);
    }

    @Override
    public void applyRun() {
        // Only Barrier widgets are positioned; for any other widget the resolved value is not
        // copied.
        if (widget instanceof Barrier) {
            Barrier barrier = (Barrier) widget;
            int barrierType = barrier.getBarrierType();
            // types 0 and 1 place the barrier horizontally, any other type vertically
            switch (barrierType) {
                case 0:
                case 1: {
                    widget.setHorizontalTarget(node.value);
                } break;
                default: {
                    widget.setVerticalTarget(node.value);
                } break;
            }
        }
    }

    @Override
    void computeBarrier() {
        if (widget instanceof Barrier) {
            // The node is flagged resolved before any links exist; its value comes later from the
            // resolve call in applyDimension.
            node.resolved = true;
            Barrier barrier = (Barrier) widget;
            int barrierType = barrier.getBarrierType();
            // When gone widgets are not allowed, referenced widgets with visibility 8 are skipped
            // and never affect the barrier position.
            boolean allowsGoneWidgets = barrier.allowsGoneWidgets();
            int i;
            // This local shadows the widget field, so the barrier's own runs below are reached
            // through this.widget.
            Widget widget;
            // Types 0 to 3 select the left, right, top and bottom anchors; any other type leaves
            // the node flagged resolved but with no links.
            switch (barrierType) {
                case 0: {
                    this.node.type = DependencyNode.Type.LEFT;
                    for (i = 0; i < barrier.count; i++) {
                        widget = barrier.referencedWidgets[i];
                        if (!allowsGoneWidgets && widget.getVisibility() == 8) {
                            continue;
                        }
                        DependencyNode startDependency = widget.horizontalRun.start;
                        startDependency.targets.add(this.node);
                        this.node.dependents.add(startDependency);
                    }
                    // all widgets have dependents added, now we need to add this dependency
                    // on this widget.
                    linkAnchors(this.widget.horizontalRun.start);
                    linkAnchors(this.widget.horizontalRun.end);
                } break;
                case 1: {
                    this.node.type = DependencyNode.Type.RIGHT;
                    for (i = 0; i < barrier.count; i++) {
                        widget = barrier.referencedWidgets[i];
                        if (!allowsGoneWidgets && widget.getVisibility() == 8) {
                            continue;
                        }
                        DependencyNode endDependency = widget.horizontalRun.end;
                        endDependency.targets.add(this.node);
                        this.node.dependents.add(endDependency);
                    }
                    // all widgets have dependents added, now we need to add this dependency
                    // on this widget.
                    linkAnchors(this.widget.horizontalRun.start);
                    linkAnchors(this.widget.horizontalRun.end);
                } break;
                case 2: {
                    this.node.type = DependencyNode.Type.TOP;
                    for (i = 0; i < barrier.count; i++) {
                        widget = barrier.referencedWidgets[i];
                        if (!allowsGoneWidgets && widget.getVisibility() == 8) {
                            continue;
                        }
                        DependencyNode startDependency = widget.verticalRun.start;
                        startDependency.targets.add(this.node);
                        this.node.dependents.add(startDependency);
                    }
                    // all widgets have dependents added, now we need to add this dependency
                    // on this widget.
                    linkAnchors(this.widget.verticalRun.start);
                    linkAnchors(this.widget.verticalRun.end);
                } break;
                case 3: {
                    this.node.type = DependencyNode.Type.BOTTOM;
                    for (i = 0; i < barrier.count; i++) {
                        widget = barrier.referencedWidgets[i];
                        if (!allowsGoneWidgets && widget.getVisibility() == 8) {
                            continue;
                        }
                        DependencyNode endDependency = widget.verticalRun.end;
                        endDependency.targets.add(this.node);
                        this.node.dependents.add(endDependency);
                    }
                    // all widgets have dependents added, now we need to add this dependency
                    // on this widget.
                    linkAnchors(this.widget.verticalRun.start);
                    linkAnchors(this.widget.verticalRun.end);
                } break;
            }
        }
    }

    @Override
    void clearRun() {
        // Clears the per-pass state: the dependency reference and the barrier node's resolution.
        dependency = null;
        node.invalidate();
    }

    @Override
    public void applyDimension(DimensionDependency dimensionDependency) {
        Barrier barrier = (Barrier) widget;
        int barrierType = barrier.getBarrierType();
        // Compute the barrier value
        int position = -1;
        // position tracks the smallest dependent value, with -1 meaning not yet set, and
        // firstPosition tracks the largest; because firstPosition starts at 0, negative values
        // never raise it.
        int firstPosition = 0;
        for (DependencyNode node : this.node.dependents) {
            int value = node.value;
            if (position == -1 || value < position) {
                position = value;
            }
            if (firstPosition < value) {
                firstPosition = value;
            }
        }
        // For dependent values 40, 25 and 60 with a margin of 8, type 0 or 2 resolves to 25 + 8 =
        // 33 and any other type to 60 + 8 = 68. With no dependents, type 0 or 2 gives the margin
        // minus 1, and any other type gives the margin alone.
        int value;
        // types 0 and 2 take the smallest position, all other types the largest
        if (barrierType == 0
                || barrierType == 2) {
            value = position + barrier.getMargin();
        } else {
            value = firstPosition + barrier.getMargin();
        }
        // Resolving here fixes the value that applyRun later copies onto the widget.
        node.resolve(value);
    }
}
