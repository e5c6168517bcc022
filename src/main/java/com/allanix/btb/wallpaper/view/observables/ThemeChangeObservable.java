/*
 * A single process-wide DataSetObservable: observers register on getInstance, and notifyChanged
 * calls onChanged on each one still registered.
 */
package com.allanix.btb.wallpaper.view.observables;

import android.database.DataSetObservable;

/* Tells its observers that the display mode changed */
public class ThemeChangeObservable extends DataSetObservable {
    private static final ThemeChangeObservable sInstance = new ThemeChangeObservable();

    public static ThemeChangeObservable getInstance() {
        return sInstance;
    }
}
