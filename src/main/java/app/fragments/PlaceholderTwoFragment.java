/*
 * Inflates the fixed fragment_placeholder_two layout and returns it as the fragment's view, with
 * no state and no behaviour of its own.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brareren.wiselearn.R;

public class PlaceholderTwoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_placeholder_two, container, false);
        return view;
    }
}
