package com.zerog.ia.installer.util;

import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import unnamed.ZeroGd;

/*****
* Use this to construct the BeanInfo adapter that will
* assist in determining the property setter and getter methods
* of the JavaBeans that are able to be scripted.
* <BR><BR>
* Steps to using:
* 1) create a class named (the Name Of Your Bean + "BeanInfo")
* 2) within this class please extend "SimpleScriptBeanInfo".
* 3) Override "getScriptProperties"
* 4) Done! 
*
*****/
public abstract class SimpleScriptBeanInfo extends SimpleBeanInfo {
	
	// descriptor for each property
	public PropertyDescriptor[] propertyDescriptors;
	
	// used to parse the name of the bean
	public String beanInfoPostFix = "BeanInfo";
	
	/**
	* Override to return the names of the bean
	* properties that are able to be scripted.
	*/
	public String[] getScriptProperties() {
		// A null result leaves getPropertyDescriptors returning null.
		return null;
	}
	
	/**
	* Gets the BeanDescriptor
	*/
	public java.beans.BeanDescriptor getBeanDescriptor() {
        // When this check is true, no customizer class is attached to the descriptor.
        if (ZeroGd.l())
            return new BeanDescriptor(getBeanClass(), null);
        else
		    return new BeanDescriptor(getBeanClass(), getCustomizerClass());
	}
	
	/**
	* Gets the customizer class associated with this
	* bean.
	* @return java.lang.Class
	*/
	public java.lang.Class getCustomizerClass() {
		// there is no Customizer Class associated with
		// a Script Data Object by default.
		// Override to return the appropriate Class;
		return null;
	}
	
	/**
	* Gets the Class associated with the Name of
	* this BeanInfo
	*/
	public java.lang.Class getBeanClass() {
		String className = getClass().getName();
		Class beanClass = null;
		try {
			// The bean class name is the BeanInfo class name cut at the first "BeanInfo", e.g.
			// "a.FooBeanInfo" becomes "a.Foo".
			beanClass = Class.forName(className.substring(0, className.indexOf(this.beanInfoPostFix)));
                        }
                     catch (Throwable tx) {
                         	tx.printStackTrace();
                        }
		return beanClass;
	}
	
	/**
	* Builds a descriptor for each property name returned
	* by "getScriptProperties", based on the BeanNamingConvention
	*/
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Built once and cached; later changes to getScriptProperties are not picked up.
		if(propertyDescriptors == null ) {
			Class beanClass = getBeanClass();	
			String[] publicProperties = getScriptProperties();
				
				if (publicProperties != null){
					propertyDescriptors = new PropertyDescriptor[publicProperties.length];
				
					for (int i = 0; i < publicProperties.length; i++) {
						try {
							propertyDescriptors[i] = new PropertyDescriptor(publicProperties[i], beanClass);
                       					 } catch (IntrospectionException ie) {
							System.err.println("*** " + ie.getMessage() + " in " + beanClass);
							System.err.println("    publicProperties[" + i + "] = " + publicProperties[i]);
							System.err.println("    Warning. Non-fatal. Continuing.");
						}
					}
				}
		}
		return propertyDescriptors; 
	}
}
