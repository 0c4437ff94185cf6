/*
 * Stand-in for an outside view-animation library that no registry serves under these names: the
 * slide techniques that the date picker's swipe asks for.
 */
package com.a.a.a;

public enum b_2 {
    SlideInLeft, SlideInRight
}
