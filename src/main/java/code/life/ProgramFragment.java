/*
 * Menu screen with six cards, each opening a separate topic screen. onCreateView inflates the
 * layout, finds each card and attaches its own listener class. Each listener builds an explicit
 * Intent from the host activity to one target activity and starts it through the fragment. Apart
 * from the card references, the fragment keeps no state.
 */
package code.life;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProgramFragment extends Fragment {
    /**
     * These are assigned only in onCreateView and are replaced whenever the view is recreated.
     */
    CardView php, python, java, adphp, adpython, mysql;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The attachToRoot flag is false because the fragment system adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.programfrag, container, false);
        php = v.findViewById(R.id.php);
        adphp = v.findViewById(R.id.adphp);
        python = v.findViewById(R.id.python);
        adpython = v.findViewById(R.id.adpython);
        java = v.findViewById(R.id.java);
        mysql = v.findViewById(R.id.mysql);
        php.setOnClickListener(new OpenPhpListener());
        adphp.setOnClickListener(new OpenAdPhpListener());
        python.setOnClickListener(new OpenPythonListener());
        adpython.setOnClickListener(new OpenAdPythonListener());
        java.setOnClickListener(new OpenJavaListener());
        mysql.setOnClickListener(new OpenMySqlListener());
        return v;
    }

    /**
     * Each of the six listener classes follows this pattern and differs only in its target
     * activity.
     */
    class OpenPhpListener implements View.OnClickListener {
        private final ProgramFragment fragment = ProgramFragment.this;

        @Override
        public void onClick(View v) {
            // The host activity serves as the Intent's context, and the start request goes through
            // the fragment.
            Intent php = new Intent(fragment.getActivity(), code.life.PhpActivity.class);
            fragment.startActivity(php);
        }
    }

    class OpenAdPhpListener implements View.OnClickListener {
        private final ProgramFragment fragment = ProgramFragment.this;

        @Override
        public void onClick(View v) {
            Intent adphp = new Intent(fragment.getActivity(), code.life.AdPhpActivity.class);
            fragment.startActivity(adphp);
        }
    }

    class OpenPythonListener implements View.OnClickListener {
        private final ProgramFragment fragment = ProgramFragment.this;

        @Override
        public void onClick(View v) {
            Intent python = new Intent(fragment.getActivity(), code.life.PythonActivity.class);
            fragment.startActivity(python);
        }
    }

    class OpenAdPythonListener implements View.OnClickListener {
        private final ProgramFragment fragment = ProgramFragment.this;

        @Override
        public void onClick(View v) {
            Intent adpython = new Intent(fragment.getActivity(), code.life.AdPythonActivity.class);
            fragment.startActivity(adpython);
        }
    }

    class OpenJavaListener implements View.OnClickListener {
        private final ProgramFragment fragment = ProgramFragment.this;

        @Override
        public void onClick(View v) {
            Intent java = new Intent(fragment.getActivity(), code.life.JavaActivity.class);
            fragment.startActivity(java);
        }
    }

    class OpenMySqlListener implements View.OnClickListener {
        private final ProgramFragment fragment = ProgramFragment.this;

        @Override
        public void onClick(View v) {
            Intent mysql = new Intent(fragment.getActivity(), code.life.MySQLActivity.class);
            fragment.startActivity(mysql);
        }
    }
}
