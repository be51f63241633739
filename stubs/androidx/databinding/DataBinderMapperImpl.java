package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the layout-to-binding table that the data-binding compiler generates into an app
 * (no such compiler runs in this build). Keyed by layout name, so a layout whose binding is not
 * in the build is simply unknown.
 */
class DataBinderMapperImpl {
    private static final String[][] LAYOUTS = {
            {"bo", "app.ui.settings.SettingsHeaderBinding"},
            {"b3", "app.ui.settings.SettingsScreenBinding"},
            {"bh", "app.ui.settings.SettingsItemBinding"},
    };

    private DataBinderMapperImpl() {
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        Object tag = view.getTag();
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        for (String[] entry : LAYOUTS) {
            if (entry[0].equals(name)) {
                try {
                    return (ViewDataBinding) Class.forName(entry[1])
                            .getConstructor(DataBindingComponent.class, View.class)
                            .newInstance(component, view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No binding for layout " + name, e);
                }
            }
        }
        throw new IllegalArgumentException("No binding for layout " + name);
    }
}
