/*
 * Gives a fragment whose whole view is the contactfrag layout, inflated unchanged.
 */
package code.life;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static screen that inflates contactfrag and attaches nothing to it.
 */
public class ContactFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // False keeps container only for layout params, since the fragment manager attaches the
        // returned view itself; true would add it twice.
        View c = inflater.inflate(R.layout.contactfrag, container, false);
        return c;
    }
}
