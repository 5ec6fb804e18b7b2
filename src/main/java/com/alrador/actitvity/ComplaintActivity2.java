package com.alrador.actitvity;

/**
 * The complaint form: ComplaintActivity's form, sent as a complaint.
 */
public class ComplaintActivity2 extends ComplaintActivity {
    @Override
    protected String kind() {
        return "شکایت";
    }

    @Override
    protected String title() {
        return "ثبت شکایت";
    }
}
