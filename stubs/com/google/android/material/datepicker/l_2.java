// Stand-in for Material's date picker dialog (only what the app's code names).
package com.google.android.material.datepicker;

public class l_2 {
    public static int O0;

    public void S() {
    }
}
