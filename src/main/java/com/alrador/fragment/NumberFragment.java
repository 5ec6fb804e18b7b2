package com.alrador.fragment;

/**
 * The essential numbers page.
 */
public class NumberFragment extends ContactFragment {
    @Override
    protected String asset() {
        return "numbers.html";
    }
}
