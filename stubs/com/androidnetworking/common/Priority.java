/* Stand-in for Fast Android Networking's request priority: the one value the app passes. */
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only LOW here, whereas the library also has MEDIUM, HIGH and IMMEDIATE.
     */
    LOW
}
