/*
 * Inflates the aboutfrag layout and returns it without adding it to the container. The fragment
 * manager adds the returned view itself.
 */
package code.life;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static screen that inflates aboutfrag and attaches nothing to it.
 */
public class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the view unattached, because the fragment manager
        // attaches it.
        View a = inflater.inflate(R.layout.aboutfrag, container, false);
        return a;
    }
}
