package unnamed;

/**
 * One key/value row of a designer table: a key plus a number of value fields, with their labels
 * and optional editors.
 */
public interface ZeroGeg {

    public String getKey();

    public void setKey(String key);

    public String getFieldValue(int index);

    public void setFieldValue(int index, String value);

    public int getNumberFields();

    public String getKeyLabel();

    public String getValueLabel(int index);

    public boolean isEditable(int index);

    /**
     * Null where a field has no editor, as PropertyDataTest expects for index 1 of an exclude row.
     */
    public Object getEditor(int index);
}
