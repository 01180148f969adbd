/*
 * Checks the property rows used in designer tables. Getters resolve $NAME$ variables while the raw
 * fields keep the text as entered. A clone does not share its value with the original. Labels
 * differ per subclass, and the exclude row offers a two-item combo editor.
 */
package com.zerog.ia.installer.util;

import static org.junit.Assert.*;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

import org.junit.Test;

import unnamed.ZeroGjv;

public class PropertyDataTest {

    @Test
    public void variablesSubstitutedFieldsRaw() {
        VariableManager.c().a("APP", "Demo");
        PropertyData row = new VariablePropertyData();
        row.setKey("$APP$_HOME");
        // "$5 for $" names no set variable, so that $ stays literal and the closing $ is retried
        // as the start of $APP$. $UNSET$ has no value and stays as written.
        row.setFieldValue(0, "$5 for $APP$ in $UNSET$");
        assertEquals("Demo_HOME", row.getKey());
        assertEquals("$5 for Demo in $UNSET$", row.getFieldValue(0));
        assertEquals("$5 for Demo in $UNSET$", row.getPropertyValue());
        assertEquals("Demo_HOME : $5 for Demo in $UNSET$", row.toString());
        // The propertyName and propertyValue fields keep the unsubstituted input.
        assertEquals("$APP$_HOME", row.propertyName);
        assertEquals("$5 for $APP$ in $UNSET$", row.propertyValue);

        PropertyData copy = (PropertyData) row.clone();
        assertEquals(row.toString(), copy.toString());
        // Changing the copy must leave the original's propertyValue untouched.
        copy.setPropertyValue("other");
        assertEquals("$5 for $APP$ in $UNSET$", row.propertyValue);

        assertEquals("Variable Name", row.getKeyLabel());
        assertEquals("Value", row.getValueLabel(0));
        assertEquals("Search For", new SearchAndReplacePropertyData().getKeyLabel());
        assertEquals("Replace With", new SearchAndReplacePropertyData().getValueLabel(0));
    }

    @Test
    public void excludeRowOffersBothOptions() {
        ResponseFileExcludeTableData row = new ResponseFileExcludeTableData();
        row.setKey("USER_INSTALL_DIR");
        row.setFieldValue(0, ResponseFileExcludeTableData.excludeValueLabel);
        assertEquals("USER_INSTALL_DIR", row.getKey());
        assertEquals("Exclude Value Only", row.getFieldValue(0));
        assertEquals("Variable Name", row.getKeyLabel());
        assertEquals("Exclude Options", row.getValueLabel(0));

        // The editor is a DefaultCellEditor wrapping a ZeroGjv combo that holds the two exclude
        // options in this order.
        JComboBox combo = (JComboBox) ((DefaultCellEditor) row.getEditor(0)).getComponent();
        assertTrue(combo instanceof ZeroGjv);
        assertEquals(2, combo.getItemCount());
        assertEquals("Exclude Variable", combo.getItemAt(0));
        assertEquals("Exclude Value Only", combo.getItemAt(1));
        // Only field 0 has an editor; index 1 gives null.
        assertNull(row.getEditor(1));
    }
}
