package com.qb.mango.testing;

import java.util.function.BooleanSupplier;

/** The account tests' name for {@link Screens#waitFor(String, BooleanSupplier)}. */
public final class Until {
    private Until() {
    }

    public static void shown(String what, BooleanSupplier condition) {
        Screens.waitFor(what, condition);
    }
}
