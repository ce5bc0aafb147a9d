/*
 * Names two fragment transaction modes, both adding to the back stack: add, or replace.
 */
package com.belledor.unitconverter.enumration;

public enum FragTransactionType {
    ADD_TO_BACKSTACK_AND_ADD,
    ADD_TO_BACKSTACK_AND_REPLACE
}
