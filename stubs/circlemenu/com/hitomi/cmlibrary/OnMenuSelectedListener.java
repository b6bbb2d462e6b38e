// Stand-in for the circle-menu library's listener (the library is not served): told which sub-menu was clicked.
package com.hitomi.cmlibrary;

public interface OnMenuSelectedListener {
    void onMenuSelected(int index);
}
