/*
 * Holds two int constants: 0 for _all and 1 for onclick.
 */
package com.garsator.ischool;

public class BR {
    public static final int _all = 0;

    public static final int onclick = 1;

}
