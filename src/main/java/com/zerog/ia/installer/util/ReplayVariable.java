/*
 * Records a title, a variable name and an operation code for replay, and both shorter constructors
 * use code 1. The full constructor passes a non-empty name through VariableManager.e, while
 * setVariableName stores its argument as given. Equality compares title and name only, so entries
 * that differ only in operation code are equal.
 */
package com.zerog.ia.installer.util;

import com.zerog.ia.script.AbstractScriptObject;

public class ReplayVariable extends AbstractScriptObject {

	private String 	title;
	private String 	variableName;
	private int	    currentOperation;
	
	public ReplayVariable() {
		this("", "", 1);
	}

	public ReplayVariable(String title,
			      String variableName) {
		this(title, variableName, 1);		    
	 }
	 
	 public ReplayVariable(String title,
	                    String variableName,
	                    int currentOperation) {
		    
		    this.title = title;
		    this.currentOperation = currentOperation;
		    
		    // A null or empty name leaves variableName null; calling equals on such an object then
		    // throws NullPointerException.
		    if(variableName != null && !variableName.equalsIgnoreCase("")) {
		    	
		    	this.variableName  = VariableManager.e(variableName);
		    }
		    
	 }
		
		
		public static String[] getSerializableProperties() {
			return new String[] {  "title",
						"variableName",
						"currentOperation" } ;
	   }
		
	
		public String getTitle() {
			return title;
		}
		
		public void setTitle(String title) {
			this.title = title;
		}
		
		public String getVariableName() {
			return variableName;
		}
		
		public void setVariableName(String variableName) {
			this.variableName = variableName;
		}
		
		public int getCurrentOperation() {
			return currentOperation;
		}
		
		public void setCurrentOperation(int currentOperation) {
			this.currentOperation = currentOperation;
		}
	  					 		
		public boolean equals(Object obj) {
				
			if(! (obj instanceof ReplayVariable) ) {
				 return false;
			}
			ReplayVariable rv = (ReplayVariable)obj;
			
			return(title.equals(rv.getTitle()) && variableName.equals(rv.getVariableName()));
		}
}
