/*
 * Builds an XML element in memory and renders it as text on demand. Attributes and children are
 * kept in the order they were added. toString writes the start tag, then the escaped text, then
 * each child's own toString through StringBuffer.append(Object), so a whole tree renders
 * recursively from its root.
 */
package unnamed;

import java.util.Vector;

/**
 * An XML element with attributes, text and child elements; toString gives it as XML text.
 */
public class ZeroGei {

    /**
     * The element's text; null for none.
     */
    public String h;

    private String name;
    /**
     * Each entry is a two-element array holding the name and the raw value; the value is escaped
     * only when rendering.
     */
    private Vector attributes = new Vector();
    private Vector children = new Vector();

    public ZeroGei(String name) {
        this.name = name;
    }

    /**
     * Adds an attribute.
     */
    public void b(String attribute, String value) {
        attributes.addElement(new String[] {attribute, value});
    }

    /**
     * Adds a child element.
     */
    public void c(ZeroGei child) {
        children.addElement(child);
    }

    public String toString() {
        StringBuffer xml = new StringBuffer("<" + name);
        for (int i = 0; i < attributes.size(); i++) {
            String[] attribute = (String[]) attributes.elementAt(i);
            xml.append(" " + attribute[0] + "=\"" + escape(attribute[1]) + "\"");
        }
        // Null text and empty text are treated alike: with no children either, the element
        // collapses to a self-closing tag such as <X a="1"/>.
        if ((h == null || h.length() == 0) && children.isEmpty()) {
            return xml.append("/>").toString();
        }
        xml.append(">");
        if (h != null) xml.append(escape(h));
        for (int i = 0; i < children.size(); i++) {
            xml.append(children.elementAt(i));
        }
        return xml.append("</" + name + ">").toString();
    }

    /**
     * The ampersand is replaced first; otherwise the & inside &lt; from a later replacement would
     * be turned into &amp;lt;.
     */
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                   .replace("\"", "&quot;");
    }
}
