package androidx.databinding;

import android.view.View;

import app.ui.settings.ProjectionSettingsBinding;
import app.ui.settings.SettingsHeaderBinding;
import app.ui.settings.SettingsItemBinding;
import app.ui.settings.SettingsScreenBinding;

/**
 * Stand-in for the layout-to-binding table that the data-binding compiler generates into an app
 * (no such compiler runs in this build): the binding of each layout the code inflates.
 */
class DataBinderMapperImpl {

    private DataBinderMapperImpl() {
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        Object tag = view.getTag();
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        switch (name) {
            case "bo":
                return new SettingsHeaderBinding(component, view);
            case "b3":
                return new SettingsScreenBinding(component, view);
            case "bh":
                return new SettingsItemBinding(component, view);
            case "projection_settings":
                return new ProjectionSettingsBinding(component, view);
            default:
                throw new IllegalArgumentException("No binding for layout " + name);
        }
    }
}
