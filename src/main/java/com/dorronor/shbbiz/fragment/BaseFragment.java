package com.dorronor.shbbiz.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common base class for the app's fragments.
 */
public class BaseFragment extends Fragment {
}
