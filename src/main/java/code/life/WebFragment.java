/*
 * Builds the web menu. onCreateView inflates webfrag, finds the html, js and jquery cards and
 * gives each its own listener. Each listener keeps the enclosing fragment and, on a tap, starts
 * HtmlActivity, JSActivity or JQueryActivity from the hosting activity. The card fields are
 * assigned only in onCreateView, so they are null until the view has been created.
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
 * Menu of the three web cards. Each card opens its own activity through a dedicated click listener.
 */
public class WebFragment extends Fragment {
    CardView html, js, jquery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated unattached because the fragment manager adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.webfrag, container, false);
        html = v.findViewById(R.id.html);
        js = v.findViewById(R.id.js);
        jquery = v.findViewById(R.id.jquery);
        html.setOnClickListener(new OpenHtmlListener());
        js.setOnClickListener(new OpenJSListener());
        jquery.setOnClickListener(new OpenJQueryListener());
        return v;
    }

    class OpenHtmlListener implements View.OnClickListener {
        /**
         * Captures the fragment so onClick can call getActivity and startActivity on it.
         */
        private final WebFragment fragment = WebFragment.this;

        @Override
        public void onClick(View v) {
            // The intent is aimed at the hosting activity's context, with the target class named
            // explicitly.
            Intent html = new Intent(fragment.getActivity(), code.life.HtmlActivity.class);
            fragment.startActivity(html);
        }
    }

    class OpenJSListener implements View.OnClickListener {
        private final WebFragment fragment = WebFragment.this;

        @Override
        public void onClick(View v) {
            Intent js = new Intent(fragment.getActivity(), code.life.JSActivity.class);
            fragment.startActivity(js);
        }
    }

    class OpenJQueryListener implements View.OnClickListener {
        private final WebFragment fragment = WebFragment.this;

        @Override
        public void onClick(View v) {
            // Same pattern as the other two listeners, differing only in the target class.
            Intent jquery = new Intent(fragment.getActivity(), code.life.JQueryActivity.class);
            fragment.startActivity(jquery);
        }
    }
}
