package unnamed;

import javax.swing.JComboBox;

/**
 * The combo box offered as a table cell editor.
 */
public class ZeroGjv extends JComboBox {
}
