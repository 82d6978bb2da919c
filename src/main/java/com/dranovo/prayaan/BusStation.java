/*
 * Holds one process-wide Otto event bus that every caller shares.
 */
package com.dranovo.prayaan;

import com.squareup.otto.Bus;

public class BusStation {
    private static Bus bus = new Bus();
    public static Bus getBus() {
        return bus;
    }
}
