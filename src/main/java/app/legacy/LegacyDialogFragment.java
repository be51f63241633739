package app.legacy;

import app.util.DialogFragmentBase;

/**
 * Deprecated empty subclass; adds nothing to DialogFragmentBase beyond its name.
 */
@Deprecated
public class LegacyDialogFragment extends DialogFragmentBase {
}
