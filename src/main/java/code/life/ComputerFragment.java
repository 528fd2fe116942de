/*
 * Builds the computer menu and wires its net card. onCreateView inflates computerfrag, finds the
 * card and gives it an OpenNetListener. On a tap, that listener starts NetActivity from the
 * activity hosting the fragment.
 */
package code.life;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Menu with the one networking card, which opens NetActivity through its click listener.
 */
public class ComputerFragment extends Fragment {
    CardView net;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.computerfrag, container, false);
        // Looked up on the freshly inflated view, because the fragment's view isn't set until
        // onCreateView returns.
        net = v.findViewById(R.id.net);
        net.setOnClickListener(new OpenNetListener());
        return v;
    }

    class OpenNetListener implements View.OnClickListener {
        /**
         * Holds the enclosing fragment, whose getActivity and startActivity the click uses.
         */
        private final ComputerFragment fragment = ComputerFragment.this;

        @Override
        public void onClick(View v) {
            Intent net = new Intent(fragment.getActivity(), code.life.NetActivity.class);
            fragment.startActivity(net);
        }
    }
}
