package com.valderix.im4a.View;

import androidx.fragment.app.Fragment;

/**
 * Common base of the im4a list fragments.
 */
public class BaseFragment extends Fragment {
}
