/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dorronor.shbbiz;

public class DataBindingInfo {}
