/*
 * Declares an empty public class with no members or behaviour.
 */
package com.drabenex.panda.parent;

public class DataBindingTriggerClass {}
