/*
 * Inflates the bonusfrag layout and returns it unattached, so the hosting fragment manager can
 * place it in the container.
 */
package code.life;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static screen that inflates bonusfrag and attaches nothing to it.
 */
public class BonusFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // With attachToRoot set to false, inflate returns the layout's own root rather than the
        // container.
        View b = inflater.inflate(R.layout.bonusfrag, container, false);
        return b;
    }
}
