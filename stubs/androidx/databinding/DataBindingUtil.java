// Stand-in for DataBindingUtil (not served here): binds a layout through the class named after it.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public class DataBindingUtil {

    public static <T extends ViewBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return bind(layoutId, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static <T extends ViewBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(layoutId, root);
    }

    private static <T extends ViewBinding> T bind(int layoutId, View root) {
        StringBuilder name = new StringBuilder(root.getResources().getResourcePackageName(layoutId) + ".databinding.");
        // The binding class is found by reflection from the layout name, so stations_card_view
        // gives StationsCardViewBinding; the real DataBindingUtil uses its generated mapper
        // instead.
        for (String word : root.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            return (T) Class.forName(name + "Binding").getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name.toString(), e);
        }
    }
}
