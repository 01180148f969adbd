/*
 * Represents one table row holding a key and a single value, with its two column labels and two
 * option strings looked up through ZeroGz.a.
 */
package com.zerog.ia.installer.util;

import javax.swing.DefaultCellEditor;

import unnamed.ZeroGeg;
import unnamed.ZeroGjv;
import unnamed.ZeroGz;

public class ResponseFileExcludeTableData implements ZeroGeg {
	private String keyLabel = ZeroGz.a("Designer.Customizer.TProjInfo.variableName");
	private String valueLabel = ZeroGz.a("Designer.Customizer.TProjInfo.excludeOptions");
	
	private String key, value;
	
	public static String excludeAllLabel = ZeroGz.a("Designer.Customizer.TProjInfo.excludeAll");
	public static String excludeValueLabel = ZeroGz.a("Designer.Customizer.TProjInfo.excludeValue");
	
	/**
	 * Built per instance from the static labels, which are looked up once when the class loads.
	 */
	private String[] options = {excludeAllLabel, excludeValueLabel};
	
	public ResponseFileExcludeTableData() {

	}

	public boolean isEditable(int columnIndex) {
		return false;
	}

	public Object getEditor(int columnIndex) {
		// Column 0 gets, on each call, a new DefaultCellEditor wrapping a ZeroGjv filled with both
		// options; other columns get null, even though isEditable reports false for every column.
		if (columnIndex == 0) {
			ZeroGjv combo = new ZeroGjv();
			for (int i = 0; i < options.length; i++) {
				combo.addItem(options[i]);
			}

			return new DefaultCellEditor(combo);
		} else {
			return null;
		}
	}

	public String getKey() {
		return key;
	}

	public void setKey(String newKey) {
		key = newKey;
	}

	public String getFieldValue(int columnIndex) {
		return value;
	}

	public void setFieldValue(int columnIndex, String newValue) {
		value = newValue;
	}

	public int getNumberFields() {
		return 1;
	}

	public String getKeyLabel() {
		return keyLabel;
	}

	public String getValueLabel(int columnIndex) {
		return valueLabel;
	}

}
