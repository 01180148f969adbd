/*
 * Checks that java.beans.Introspector finds WidgetBeanInfo by the Widget + BeanInfo naming rule
 * and exposes only the script property names it lists, in that order. Also checks that a listed
 * name with no matching accessor leaves a null descriptor and prints a warning to standard error.
 */
package com.zerog.ia.installer.util;

import static org.junit.Assert.*;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import unnamed.ZeroGd;

public class BeanIntrospectionTest {

    public static class Widget {
        public String getName() { return null; }
        public void setName(String name) {}
        public int getSize() { return 0; }
        public void setSize(int size) {}
    }

    public static class WidgetBeanInfo extends SimpleScriptBeanInfo {
        /**
         * The field is public and non-final so a test can swap the name list on an instance before
         * asking for descriptors.
         */
        public String[] names = {"name", "size"};
        public String[] getScriptProperties() { return names; }
        public Class getCustomizerClass() { return Object.class; }
    }

    @Test
    public void introspectorSeesScriptProperties() throws Exception {
        // Stopping introspection at Object.class keeps getClass from adding a "class" property.
        BeanInfo info = Introspector.getBeanInfo(Widget.class, Object.class);
        BeanDescriptor bean = info.getBeanDescriptor();
        assertEquals(Widget.class, bean.getBeanClass());
        // In a headless JVM (ZeroGd.l()) no customizer is expected; otherwise it is the
        // Object.class that getCustomizerClass returns.
        assertEquals(ZeroGd.l() ? null : Object.class, bean.getCustomizerClass());
        PropertyDescriptor[] properties = info.getPropertyDescriptors();
        assertEquals(2, properties.length);
        assertEquals("name", properties[0].getName());
        assertEquals("size", properties[1].getName());
    }

    @Test
    public void badPropertyNameLeavesNullSlotAndWarns() {
        WidgetBeanInfo info = new WidgetBeanInfo();
        info.names = new String[] {"name", "colour"};
        // System.err is redirected into a buffer and restored in finally, so the warning can be
        // read without the redirect leaking into later tests.
        PrintStream err = System.err;
        ByteArrayOutputStream warning = new ByteArrayOutputStream();
        System.setErr(new PrintStream(warning));
        try {
            PropertyDescriptor[] properties = info.getPropertyDescriptors();
            assertEquals("name", properties[0].getName());
            assertNull(properties[1]);
        } finally {
            System.setErr(err);
        }
        // The warning names both the slot and the name: index 1, "colour", which Widget has no
        // accessor for.
        assertTrue(warning.toString().contains("publicProperties[1] = colour"));
    }
}
