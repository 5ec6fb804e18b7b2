/*
 * An Application subclass that adds nothing to the base Application behavior.
 */
package com.alrador.main;

import android.app.Application;

public class G extends Application {
}
