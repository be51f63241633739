package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's component interface (the runtime,
 * androidx.databinding:databinding-runtime, is served by no registry this build reaches). The
 * project only passes it along; it holds no members.
 */
public interface DataBindingComponent {
}
