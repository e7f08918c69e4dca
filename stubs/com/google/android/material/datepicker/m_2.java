// Stand-in for a renamed Material date-picker internal (no class of this name is in the served Material AAR), named
// by app/tasks/ActionClickListener kind 17: c() moves the picker on (the stand-in keeps a count).
package com.google.android.material.datepicker;

public class m_2 {
    public int moves;

    public void c() {
        moves++;
    }
}
