/** Stand-in for OnPermission (com.hjq.permissions): result of an XXPermissions request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** all: every asked permission is granted. */
    void hasPermission(List<String> granted, boolean all);

    /** never: some are denied for good (no rationale may be shown any more). */
    void noPermission(List<String> denied, boolean never);
}
