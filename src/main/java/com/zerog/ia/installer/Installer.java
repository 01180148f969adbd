package com.zerog.ia.installer;

/**
 * The installer being built; the utilities only take it as a parameter.
 */
public class Installer {
}
