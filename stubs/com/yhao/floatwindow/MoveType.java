/** Stand-in for FloatWindow (com.yhao.floatwindow): drag behaviour; slide = draggable, snaps to the nearer side edge. */
package com.yhao.floatwindow;

public class MoveType {
    public static final int slide = 3;
}
