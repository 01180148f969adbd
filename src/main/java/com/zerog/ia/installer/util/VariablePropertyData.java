package com.zerog.ia.installer.util;

/**
 * A property row that names an installer variable and its value.
 */
public class VariablePropertyData extends PropertyData {
}
