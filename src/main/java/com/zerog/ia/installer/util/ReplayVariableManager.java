package com.zerog.ia.installer.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Vector;

import unnamed.ZeroGd;
import unnamed.ZeroGdq;
import unnamed.ZeroGei;

/**
 * This class is responsible for keeping track of the variables set by
 * Panels and Consoles in Replay Mode. It handles storing, adding, and updating
 * the replay variables.
 * 
 */

public class ReplayVariableManager {

	// Replay mode enabled for the InstallAnywhere project
	private boolean enabled = false; 
	
	// VariableNames of the Variables stored as value,titles
	private Vector replayVariables = new Vector();
	
	// Vector of Operation Variables (remove or blank)
	private Vector operationVariables =  new Vector();
	
	private static ReplayVariableManager instance = null;   
	
	/**
	* outputFile is the name of the replay file;
	* when null, installer.properties in the
	* installer launch directory is used
	*/
	public static String outputFile = null;
	
	/**
	 * The instance is created eagerly when the class loads, so getInstance never returns null.
	 */
	static
	{
		createInstance();
		
	}
	
	private static void createInstance() {
		
			instance = new ReplayVariableManager();
	}
		
	public static ReplayVariableManager getInstance() {
		
		return instance;
	}
	
	/**
	 * The caller's vector is kept and modified in place, not copied.
	 */
	public void setOperationVariables(Vector vars) {
		
		operationVariables = vars;
		// Password and serial number entries are always added with operation 3, so their values
		// are written blank.
		ReplayVariable passwordVar = new ReplayVariable("", 
									"USER_SUPPLIED_PASSWORD",
									3);
		
		ReplayVariable serialVar = new ReplayVariable("", 
									"USER_SUPPLIED_SERIAL_NUMBER",
									3);
		
		
		// contains relies on ReplayVariable.equals, which compares title and name.
		if(!operationVariables.contains(passwordVar)) {
			operationVariables.add(passwordVar);	
		} 
		
		if(!operationVariables.contains(serialVar)) {
			operationVariables.add(serialVar);	
		} 
		
	}
	
	
	public void setEnabled(boolean enable) {
		this.enabled = enable;
	}
	
	public boolean getEnabled() {
		return this.enabled;
	}
	
	/**
	* Adds the Variables for Replay Mode
	*	
	* @param newVars- Variables that are to be added for 
	*                 replay
	*		       
	* @param title - The title is used as a comment to
	* 		        indicate what UICPanel IA
	*			Standard Console sets the Variable
	*
	*/
	
	public void addVariables(String[] newVars, String title) {
		
		if(newVars != null) {
		
			for(int i=0;i<newVars.length;i++) {
				addVariable(newVars[i],title);
			}
		}
	}						
		
	public void addVariable(String newVar, String title) {
		
		// The same name under two titles is stored twice, because equality includes the title.
		if(newVar != null && !newVar.equalsIgnoreCase("")) {
			
			ReplayVariable var = new ReplayVariable(title,VariableManager.e(newVar));
			
			if(!replayVariables.contains(var)) {
				this.replayVariables.addElement(var);
			}
		}
	}
	
	/**
	 * Sets the filename where the replay variables will be set
	 * can either be an absolute path or a relative path
	 * if it s a path to a directory, then a default name is used
	 * @param filename
	 */
	public void setOutputFile(String filename) {
		
		if( (filename == null) || filename.equals("") ) {
			return;
		}
		
		File file = new File(filename);
		// A directory gets the default file name appended, e.g. "/tmp" becomes
		// "/tmp/installer.properties".
		if( file.isDirectory() ) {
			
			String aFilename = file.getAbsolutePath();
			
			if( !aFilename.endsWith(File.separator) ) {
				 aFilename+=File.separator;
			}
			
			aFilename += "installer.properties";
			ReplayVariableManager.outputFile = aFilename;
			
		} 
		else {
			ReplayVariableManager.outputFile = filename;
		}
	}
	
	/**
	 * Returns the set Output file, or the default one
	 */
	public String getOutputFile() {
		
		String filename = ReplayVariableManager.outputFile;
		
		if(filename == null) {
			
			// Falls back to installer.properties in the installer launch directory when no file
			// was set.
			filename = VariableManager.c().b("INSTALLER_LAUNCH_DIR") + File.separator + "installer.properties";
		}
		
		return filename;
	}	
		
	/**
 	 * Saves the Replay Vars to 
 	 * the set or default 
 	 * output file. 
 	 */
    public void save() throws IOException {
    	 
		File file = new File(getOutputFile());
		FileOutputStream fileOut = new FileOutputStream(file);
		// Output is written as UTF-8 regardless of the platform default encoding.
		OutputStreamWriter outWriter = new OutputStreamWriter(fileOut, "UTF-8");    
		PrintWriter pWriter = new PrintWriter(outWriter);
		write(pWriter,true);
		pWriter.flush();
		outWriter.flush();
		fileOut.close();
		
    }	
    
    public void write(PrintWriter writer, boolean writeComment) throws IOException {
	
	    VariableManager vMgr = VariableManager.c();
	    if (writeComment){
	    	writer.println("# " + (new Date().toString()));
		    writer.println("# Replay feature output\n# ---------------------\n# This file was built by the Replay feature of InstallAnywhere.\n# It contains variables that were set by Panels or Consoles.\n\n");
	    }

	    String currentTitle = ""; // to compare against to write comments
	    for(int i=0; i<replayVariables.size(); i++) {
		    
		    ReplayVariable rVar = (ReplayVariable)replayVariables.elementAt(i);
		    //---title
		    String vTitle = rVar.getTitle();
		    // A heading is written only when the title changes, so entries sharing a title should
		    // be adjacent.
		    if(!vTitle.equals(currentTitle)) {
				writer.println();
				writer.println("#" + vTitle);
				writer.println("#" + ZeroGdq.b('-', vTitle.length() ));
				currentTitle = vTitle;
		    }

		    String vName = rVar.getVariableName();
		    Object value = vMgr.b(vName);
		    
		    // operation 2 removes the variable, operation 3 blanks its value
		    boolean remOpFlag = false;
		    // Operation 2 skips the variable; operation 3 writes it with an empty value, but only
		    // if it is set.
		    for(int j=0;j<operationVariables.size();j++) {
		    	ReplayVariable rvOperVar = (ReplayVariable)operationVariables.get(j);
		    	if(vName.equals(rvOperVar.getVariableName())) {
		    		
		    		if(rvOperVar.getCurrentOperation() == 2) {
		    			remOpFlag = true;
		    		} 
		    		else if(rvOperVar.getCurrentOperation() == 3 && value != null) {
		    			value = "";
		    		}
		    	}
		    }

		    // Variables with no value are left out of the file.
		    if(value != null && remOpFlag == false) {
				writer.println(vName + "=" +ZeroGd.b(value.toString(), '\\'));
		    }
	    }
    }
    
    public ZeroGei buildInteractions() {
		VariableManager vMgr = VariableManager.c();
	    
	    ZeroGei document = new ZeroGei("UserInteractions");
	   
	    /*---used to compare against to see if a new title is needed;
	         null so that the first variable always opens a group---*/
	    String currentTitle = null;
	    ZeroGei element = null;
	    
	    for(int i=0; i<replayVariables.size(); i++) {
		    ReplayVariable rVar = (ReplayVariable)replayVariables.elementAt(i);
		    //---title
		    
		    String vTitle = rVar.getTitle();
		    // A new group starts when the title changes, so the same title later in the list
		    // yields a second group.
		    if(!vTitle.equals(currentTitle)) {
		    	
		    	element = new ZeroGei("InteractionGroup");
		    	element.b("name", vTitle);
		    	document.c(element);
				currentTitle = vTitle;
		    }

		    String vName = rVar.getVariableName();
		    Object value = vMgr.b(vName);
		    
		    boolean remOpFlag = false;
		    for(int j=0;j<operationVariables.size();j++) {
		    	ReplayVariable rvOperVar = (ReplayVariable)operationVariables.get(j);
		    	if(vName.equals(rvOperVar.getVariableName())) {
		    		
		    		if(rvOperVar.getCurrentOperation() == 2) {
		    			remOpFlag = true;
		    		} 
		    		else if(rvOperVar.getCurrentOperation() == 3 && value != null) {
		    			value = "";
		    		}
		    	}
		    }

		    if(value != null && remOpFlag == false) {
		    	ZeroGei variableElement = new ZeroGei("InteractionVariable");
		    	variableElement.b("name", vName);
		    	variableElement.h = value.toString();
		    	element.c(variableElement);
		    }
	    }
    	return document;
    }
	
}
