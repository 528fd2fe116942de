/*
 * Fragment that only inflates the thanksfrag layout without attaching it to the container and
 * returns it; it keeps no state and sets no listeners.
 */
package code.life;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ThanksFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View t = inflater.inflate(R.layout.thanksfrag, container, false);
        return t;
    }
}
