/*
 * An empty public class with no fields, methods or behavior of its own.
 */
package com.ixdetec.gcc_admin;

public class DataBindingTriggerClass {
}
