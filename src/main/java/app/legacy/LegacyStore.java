package app.legacy;

import app.storage.BaseStore;

/**
 * Deprecated empty subclass; behaves as BaseStore under another name.
 */
@Deprecated
public abstract class LegacyStore extends BaseStore {
}
