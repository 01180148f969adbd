package com.zerog.ia.script;

/**
 * Base of the objects that can be scripted and serialized.
 */
public abstract class AbstractScriptObject {
}
