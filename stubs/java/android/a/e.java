// Stand-in for data binding's DataBindingUtil under its shrunk name; hands the inflated root to the app's DataBinderMapper.
package android.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalranex.baby.horoscope.quiz.databinding.DataBinderMapper;

public class e {
    public static d a() {
        return null;
    }

    public static o a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, d component) {
        View root = inflater.inflate(layoutId, parent, false);
        // A null parent throws here; the library just skips attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return DataBinderMapper.getDataBinder(component, root, layoutId);
    }
}
