/*
 * Shows the bundled ec.html page, whatever its arguments hold.
 */
package com.alrador.fragment;

/**
 * The e-services page.
 */
public class EcFragment extends ContactFragment {
    @Override
    protected String asset() {
        return "ec.html";
    }
}
