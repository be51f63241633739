package app.legacy;

import app.store.StoreBase;

/**
 * Deprecated empty subclass; behaves as StoreBase under another name.
 */
@Deprecated
public class LegacyStore extends StoreBase {
}
