// Stand-in for the Gensee live SDK (not served here): the kind of live service joined.
package com.gensee.common;

public enum ServiceType {
    WEBCAST, TRAINING
}
