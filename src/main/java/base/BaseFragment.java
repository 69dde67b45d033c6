/*
 * Base for fragments that name a layout resource: onCreateView inflates it and then binds the
 * subclass's annotated views with ButterKnife.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates the fragment's layout and binds its views.
 */
public abstract class BaseFragment extends Fragment {
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding runs after inflation, since the fields are looked up in the new view.
        ButterKnife.bind(this, view);
        return view;
    }
}
