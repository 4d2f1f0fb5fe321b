/*
 * Declares an empty public class with no members of its own.
 */
package ch.callador.momentum_shared;

public class DataBindingTriggerClass {
}
