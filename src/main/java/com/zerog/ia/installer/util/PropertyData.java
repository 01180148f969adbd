/*
 * Holds one name, value and optional comment as a script object and exposes it as a one-field
 * table row through ZeroGeg. Setters store the raw text. getPropertyValue, getKey and
 * getFieldValue return that text after variable substitution by the shared VariableFacade, while
 * getPropertyName and getPropertyComment return it raw.
 */
package com.zerog.ia.installer.util;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.script.AbstractScriptObject;

import unnamed.ZeroGeg;
import unnamed.ZeroGz;

public class PropertyData extends AbstractScriptObject implements Cloneable, ZeroGeg {

    public String propertyName;
    public String propertyValue;
    public String propertyComment;

    private static VariableFacade variableFacade = VariableFacade.getInstance();

    /**
     * Lists only value and name, so propertyComment is left out of this list.
     */
    public static String[] getSerializableProperties() {
        return new String[] {"propertyValue", "propertyName"};
    }

    public String[] getExternalizedProperties() {
        return new String[] {"propertyValue", "propertyName"};
    }

    public PropertyData() {
        // Empty name and value, with a null comment.
        this("", "");
    }

    public PropertyData(String propertyName, String propertyValue, String propertyComment) {
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
        this.propertyComment = propertyComment;
    }

    public PropertyData(String propertyName, String propertyValue) {
        this(propertyName, propertyValue, null);
    }

    public synchronized Object clone() {
        // Copies each string into a new instance. Name and value must be non-null here, because
        // new String(null) throws NullPointerException; a null comment stays null.
        return new PropertyData(new String(propertyName),new String(propertyValue),
                propertyComment == null ? null : new String(propertyComment));
    }

    public void setInstaller(Installer installer) {
        // NOTE: this will do nothing
    }

    public void setPropertyName(String propertyname) {
        this.propertyName = propertyname;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public String getPropertyValue() {
        return variableFacade.substitute(propertyValue);
    }

    public void setPropertyComment(String propertyComment) {
        this.propertyComment = propertyComment;
    }

    public String getPropertyComment() {
        return this.propertyComment;
    }

    // IMPLEMENTATION OF THE ZeroGeg INTERFACE -----------------------------------
    // =========================================================================

    public String getKey() {
        return variableFacade.substitute(propertyName);
    }

    public void setKey(String key) {
        this.propertyName = key;
    }

    /**
     * The index is ignored, since the row has a single field.
     */
    public String getFieldValue(int index) {
        return variableFacade.substitute(propertyValue);
    }

    public void setFieldValue(int index,String value) {
        this.propertyValue = value;
    }

    public int getNumberFields() {
        return 1;
    }

    public String getKeyLabel() {
        return ZeroGz.a("Designer.Customizer.variableName");
    }

    public String getValueLabel(int index) {
        return ZeroGz.a("Designer.Customizer.value");
    }

    /**
     * Reports every field as not editable and supplies no editor.
     */
    public boolean isEditable(int index) {
        return false;
    }

    public Object getEditor(int index) {
        return null;
    }

    public String toString() {
        // Shows the substituted key and value joined by " : ", e.g. "NAME : value".
        return getKey() + " : " + getFieldValue(0);
    }
}
