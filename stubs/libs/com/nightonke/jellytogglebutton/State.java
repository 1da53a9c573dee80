// Stand-in for JellyToggleButton's State (com.nightonke:jellytogglebutton 1.0.x): which side the toggle sits on.
package com.nightonke.jellytogglebutton;

public enum State {
    LEFT, RIGHT
}
