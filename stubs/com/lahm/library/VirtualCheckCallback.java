/** Stand-in for EasyProtector (com.lahm.library): told when the app looks run inside a virtual-app container. */
package com.lahm.library;

public interface VirtualCheckCallback {
    void findSuspect();
}
