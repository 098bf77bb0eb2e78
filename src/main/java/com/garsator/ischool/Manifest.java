/*
 * Holds one permission name string as a constant, nested under permission.
 */
package com.garsator.ischool;

/**
 * Manifest权限
 */
public final class Manifest {

    public static final class permission {
        public static final String ischool="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.garsator.ischool";
        }
}
