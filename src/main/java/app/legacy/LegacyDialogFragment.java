package app.legacy;

import androidx.fragment.app.DialogFragment;

/**
 * Deprecated empty subclass; adds nothing to DialogFragment beyond its name.
 */
@Deprecated
public class LegacyDialogFragment extends DialogFragment {
}
